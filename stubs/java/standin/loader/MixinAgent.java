// Stand-in for the part of Fabric Loader that applies mixins: a java agent that adds the Mixin
// configs named by every fabric.mod.json on the class path and weaves classes as they load.
package standin.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class MixinAgent {
    private static final String[] SKIPPED = {"java.", "javax.", "jdk.", "sun.", "com.sun.",
            "org.spongepowered.", "org.objectweb.", "com.google.", "standin.loader."};

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        List<String> configs = readConfigs();
        for (String config : configs) {
            Mixins.addConfiguration(config);
        }
        // Configs were filed under DEFAULT; they are only selected once the phase gets there.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        IMixinTransformer transformer = ((AgentMixinService) MixinService.getService()).createTransformer();
        transformer.couldTransformClass(MixinEnvironment.getCurrentEnvironment(), MixinAgent.class.getName());
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String internalName, Class<?> redefined,
                    ProtectionDomain domain, byte[] bytes) {
                if (loader == null || internalName == null) {
                    return null;
                }
                String name = internalName.replace('/', '.');
                for (String prefix : SKIPPED) {
                    if (name.startsWith(prefix)) {
                        return null;
                    }
                }
                try {
                    byte[] result = transformer.transformClassBytes(name, name, bytes);
                    return result == bytes ? null : result;
                } catch (Throwable t) {
                    // The JVM would swallow this and load the class unwoven: stop instead.
                    System.err.println("Mixin failed to apply to " + name + ":");
                    t.printStackTrace();
                    System.err.flush();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
        // Loads every target now, as the game would at start, so a mixin that cannot apply stops
        // the run even when its target would only be used later.
        transformer.audit(MixinEnvironment.getCurrentEnvironment());
        System.setProperty("standin.mixins", String.join(",", configs));
    }

    private static List<String> readConfigs() throws Exception {
        List<String> configs = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                if (!mod.has("mixins")) {
                    continue;
                }
                for (JsonElement entry : mod.getAsJsonArray("mixins")) {
                    // An entry's environment is ignored, so every config is added; Fabric Loader
                    // skips configs meant only for the other side.
                    configs.add(entry.isJsonObject()
                            ? entry.getAsJsonObject().get("config").getAsString()
                            : entry.getAsString());
                }
            }
        }
        return configs;
    }
}
