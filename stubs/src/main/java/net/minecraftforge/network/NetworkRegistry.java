// Stand-in for Forge 47's NetworkRegistry (stubs/): its ChannelBuilder makes SimpleChannels.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static class ChannelBuilder {
        private final ResourceLocation name;
        private Supplier<String> version;
        private Predicate<String> clientAccepted;
        private Predicate<String> serverAccepted;

        private ChannelBuilder(ResourceLocation name) { this.name = name; }

        public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(name); }

        public ChannelBuilder networkProtocolVersion(Supplier<String> version) { this.version = version; return this; }

        public ChannelBuilder clientAcceptedVersions(Predicate<String> accepted) { clientAccepted = accepted; return this; }

        public ChannelBuilder serverAcceptedVersions(Predicate<String> accepted) { serverAccepted = accepted; return this; }

        public SimpleChannel simpleChannel() {
            String v = version.get();
            // Forge checks these predicates against the remote side's version in the handshake;
            // this stub tests its own version against both when the channel is built.
            if (!clientAccepted.test(v) || !serverAccepted.test(v)) throw new IllegalStateException("channel " + name + " rejects its own version " + v);
            return new SimpleChannel(name);
        }
    }
}
