// Stand-in for Minecraft's Registry: ids to entries, in registration order.
package net.minecraft;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    /**
     * A duplicate id silently replaces the entry here, but Minecraft's registries reject
     * duplicates.
     */
    public T register(class_2960 id, T entry) {
        byId.put(id, entry);
        ids.put(entry, id);
        return entry;
    }

    public Set<class_2960> method_10235() {
        return Collections.unmodifiableSet(byId.keySet());
    }

    public class_2960 method_10221(T entry) {
        return ids.get(entry);
    }

    public T method_10223(class_2960 id) {
        return byId.get(id);
    }
}
