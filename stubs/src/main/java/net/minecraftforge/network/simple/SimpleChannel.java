// Stand-in for Forge 47's SimpleChannel (stubs/): sending encodes, decodes and runs the handler at once (one JVM plays both sides).
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, MessageBuilder<?>> handlers = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    /**
     * The id is ignored; Forge uses it as the packet's discriminator.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) { return new MessageBuilder<>(this, type, direction); }

    public <M> void sendToServer(M message) { deliver(message, NetworkDirection.PLAY_TO_SERVER); }

    public <M> void send(PacketDistributor.PacketTarget target, M message) { deliver(message, target.direction()); }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction) {
        MessageBuilder<M> h = (MessageBuilder<M>) handlers.get(message.getClass());
        if (h == null) throw new IllegalArgumentException("channel " + name + ": message class " + message.getClass().getName() + " is not registered");
        if (h.direction != direction) throw new IllegalStateException("channel " + name + ": " + message.getClass().getName() + " is registered for " + h.direction + " but was sent " + direction);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        h.encoder.accept(message, buf);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, direction == NetworkDirection.PLAY_TO_SERVER ? Minecraft.m_91087_().f_91074_ : null);
        // Forge's consumerMainThread handler runs later on the receiver's main thread; here
        // decoding and the handler run at once inside the send call.
        h.consumer.accept(h.decoder.apply(buf), () -> context);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(SimpleChannel channel, Class<M> type, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) { this.consumer = consumer; return this; }

        public void add() { channel.handlers.put(type, this); }
    }
}
