// Stand-in for Fabric Loader's FabricLoader: the game and config folders, and the entrypoints
// named in the fabric.mod.json files on the class path. Mixins are applied by the stand-in
// loader's agent (standin.loader), which must be on the JVM.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The working directory, unless the system property game.dir names another. */
    public Path getGameDir() {
        return Path.of(System.getProperty("game.dir", ".")).toAbsolutePath().normalize();
    }

    public Path getConfigDir() {
        return getGameDir().resolve("config");
    }

    /** Creates each class listed under entrypoints.KEY, in class path order. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        if (System.getProperty("standin.mixins") == null) {
            throw new IllegalStateException("The mixin agent is not loaded: start the JVM with -javaagent:<the agent jar>");
        }
        List<T> entrypoints = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject entrypointLists = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                    if (entrypointLists == null || !entrypointLists.has(key)) {
                        continue;
                    }
                    for (JsonElement name : entrypointLists.getAsJsonArray(key)) {
                        // Each call makes new instances, and each entry must be a class-name
                        // string. Fabric Loader caches the instances and also accepts object
                        // entries.
                        entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create the " + key + " entrypoints", e);
        }
        return entrypoints;
    }
}
