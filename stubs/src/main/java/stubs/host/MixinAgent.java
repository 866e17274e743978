// Stand-in host (stubs/): java agent that applies the mods' mixins as Forge's launcher would.
package stubs.host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.ClassInfo;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class MixinAgent {
    private static final String[] EXCLUDED = {"java/", "javax/", "jdk/", "sun/", "com/sun/",
            "org/spongepowered/", "org/objectweb/asm/", "com/google/", "stubs/host/"};
    private static final List<String> CONFIGURED = new CopyOnWriteArrayList<>();
    private static final Set<String> APPLIED = Collections.synchronizedSet(new LinkedHashSet<>());
    private static final List<String> FAILURES = new CopyOnWriteArrayList<>();
    private static volatile boolean active;
    private static IMixinTransformer transformer;

    private MixinAgent() { }

    /** True once premain has installed the transformer. */
    public static boolean isActive() { return active; }

    /** Mixin classes (fully qualified) listed in the loaded configs, "mixins" and "client". */
    public static List<String> configuredMixins() { return List.copyOf(CONFIGURED); }

    /** Mixin classes that Mixin applied to a target class so far (targets must have been loaded). */
    public static List<String> appliedMixins() {
        synchronized (APPLIED) { return List.copyOf(APPLIED); }
    }

    /** One line per failure: transforms that threw and errors that Mixin logged. */
    public static List<String> failures() { return List.copyOf(FAILURES); }

    static void fail(String message) {
        if (FAILURES.contains(message)) return;
        FAILURES.add(message);
        System.err.println("[stubs.host] mixin failure: " + message);
    }

    public static void premain(String args, Instrumentation inst) throws Exception {
        if (System.getProperty("mixin.service") == null) {
            System.setProperty("mixin.service", MixinHostService.class.getName());
        }
        MixinBootstrap.init();
        // The side is fixed to CLIENT in this stub, whereas Forge's launcher sets it from the
        // distribution it starts, so a config's "server" mixins are never selected here.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (String config : (args == null ? "" : args).split(",")) {
            if (config.isBlank()) continue;
            CONFIGURED.addAll(readConfig(config.trim()));
            Mixins.addConfiguration(config.trim());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        MixinHostService service = (MixinHostService) MixinService.getService();
        if (service.transformerFactory() == null) throw new IllegalStateException("Mixin offered no transformer factory");
        transformer = service.transformerFactory().createTransformer();

        // Warm-up: the first transform selects and prepares every config, so a bad config stops start-up here.
        transform("stubs/host/WarmUp", warmUpClass());
        if (!FAILURES.isEmpty()) throw new IllegalStateException("mixin start-up failed: " + FAILURES);

        inst.addTransformer(new ClassFileTransformer() {
            @Override public byte[] transform(ClassLoader loader, String name, Class<?> redefined,
                                              ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || redefined != null) return null;
                for (String prefix : EXCLUDED) if (name.startsWith(prefix)) return null;
                return MixinAgent.transform(name, bytes);
            }
        });
        active = true;
    }

    private static byte[] transform(String internalName, byte[] bytes) {
        String name = internalName.replace('/', '.');
        try {
            byte[] out = transformer.transformClassBytes(name, name, bytes);
            // Mixin marks a mixin's own ClassInfo once the mixin is applied to a target (MixinInfo.postApply).
            for (String mixin : CONFIGURED) {
                ClassInfo info = APPLIED.contains(mixin) ? null : ClassInfo.fromCache(mixin);
                if (info != null && !info.getAppliedMixins().isEmpty()) APPLIED.add(mixin);
            }
            return out == bytes ? null : out;
        } catch (Throwable t) {
            StringBuilder line = new StringBuilder("transforming " + name + ": " + t);
            for (Throwable c = t.getCause(); c != null && c != c.getCause(); c = c.getCause()) line.append(" <- ").append(c);
            fail(line.toString());
            return null;
        }
    }

    /** The mixin classes (fully qualified) that one config lists in "mixins" and "client". */
    public static List<String> readConfig(String resource) throws Exception {
        try (InputStream in = MixinAgent.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("mixin config not found on the class path: " + resource);
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            String pkg = json.has("package") ? json.get("package").getAsString() + "." : "";
            List<String> names = new ArrayList<>();
            for (String list : new String[] {"mixins", "client"}) {
                if (json.has(list)) for (JsonElement e : json.getAsJsonArray(list)) names.add(pkg + e.getAsString());
            }
            return names;
        }
    }

    private static byte[] warmUpClass() {
        ClassWriter cw = new ClassWriter(0);
        cw.visit(Opcodes.V17, Opcodes.ACC_PUBLIC, "stubs/host/WarmUp", null, "java/lang/Object", null);
        cw.visitEnd();
        return cw.toByteArray();
    }
}
