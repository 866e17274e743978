// Stand-in host (stubs/): the Mixin service that lets the served Mixin library run without a game launcher.
package stubs.host;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.List;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

public class MixinHostService extends MixinServiceAbstract
        implements IClassProvider, IClassBytecodeProvider, ITransformerProvider {
    private final ContainerHandleVirtual container = new ContainerHandleVirtual(getName());
    private IMixinTransformerFactory transformerFactory;

    private static ClassLoader loader() { return MixinHostService.class.getClassLoader(); }

    @Override public String getName() { return "StandInHost"; }
    @Override public boolean isValid() { return true; }

    @Override public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) transformerFactory = factory;
        super.offer(internal);
    }

    IMixinTransformerFactory transformerFactory() { return transformerFactory; }

    @Override protected ILogger createLogger(String name) { return new Logger(name); }

    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return this; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return container; }
    @Override public InputStream getResourceAsStream(String name) { return loader().getResourceAsStream(name); }

    // IClassProvider
    @SuppressWarnings("deprecation") @Override public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException {
        return Class.forName(name.replace('/', '.'), init, loader());
    }
    @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException {
        return findClass(name, init);
    }

    // IClassBytecodeProvider: names come as a.b.C or a/b/C
    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
        return getClassNode(name, true);
    }
    @Override public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
        return getClassNode(name, runTransformers, ClassReader.EXPAND_FRAMES);
    }
    /**
     * The runTransformers flag is ignored in this stub: the node is always parsed from the raw
     * class file on the class path, whereas under the IClassBytecodeProvider contract true asks
     * for the bytes as the loader's transformers would leave them.
     */
    @Override public ClassNode getClassNode(String name, boolean runTransformers, int flags)
            throws ClassNotFoundException, IOException {
        String resource = name.replace('.', '/') + ".class";
        try (InputStream in = loader().getResourceAsStream(resource)) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in.readAllBytes()).accept(node, flags);
            return node;
        }
    }

    // ITransformerProvider: no other transformers here
    @Override public Collection<ITransformer> getTransformers() { return List.of(); }
    @Override public Collection<ITransformer> getDelegatedTransformers() { return List.of(); }
    @Override public void addTransformerExclusion(String name) { }

    /** Prints warnings and errors to stderr (info too with -Dstubs.mixin.verbose); errors count as failures. */
    static final class Logger extends LoggerAdapterAbstract {
        private static final boolean VERBOSE = Boolean.getBoolean("stubs.mixin.verbose");

        Logger(String id) { super(id); }

        @Override public String getType() { return "stand-in console"; }
        @Override public void catching(Level level, Throwable t) { log(level, "Catching " + t, t); }
        @Override public <T extends Throwable> T throwing(T t) { log(Level.WARN, "Throwing " + t, t); return t; }

        @Override public void log(Level level, String message, Object... params) {
            FormattedMessage msg = new FormattedMessage(message, params);
            log(level, msg.getMessage(), msg.hasThrowable() ? msg.getThrowable() : null);
        }

        @Override public void log(Level level, String message, Throwable t) {
            boolean error = level == Level.ERROR || level == Level.FATAL;
            if (error) MixinAgent.fail("mixin " + level + ": " + message + (t == null ? "" : " (" + t + ")"));
            else if (level == Level.WARN || VERBOSE && level == Level.INFO) {
                System.err.println("[" + getId() + "/" + level + "] " + message);
            }
            if (t != null && (error || VERBOSE)) t.printStackTrace();
        }
    }
}
