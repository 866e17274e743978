/*
 * Sets up the mod's single network channel and wraps sending on it. register builds the channel,
 * stores it in a static field and registers seven message classes in a fixed order, and the two
 * send helpers then route through that stored channel, so register must run first. Five messages
 * go from client to server and two from server to client; each is decoded by its constructor,
 * encoded by toBytes and handled on the main thread.
 */
package net.fennotra.waynewmedicine.packages;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNewPackages {
    private static SimpleChannel INSTANCE;
    /**
     * Counter behind id(). It is never reset, so each message's number depends only on
     * registration order.
     */
    private static int packetId = 0;

    private static int id() {
        return packetId++;
    }

    public static void register() {
        // The version supplier says 1.0, but both accept predicates return true, so a peer with
        // any protocol version string is accepted.
        SimpleChannel net = NetworkRegistry.ChannelBuilder
                .named(ResourceLocation.fromNamespaceAndPath("waynewmedicine", "messages"))
                .networkProtocolVersion(() -> "1.0")
                .clientAcceptedVersions(s -> true)
                .serverAcceptedVersions(s -> true)
                .simpleChannel();
        INSTANCE = net;

        // Ids come from id() in call order: this message gets 0 and SetRegenS2C gets 6. Both sides
        // must register in the same order, because moving or inserting a line shifts every later
        // id.
        net.messageBuilder(DamageBodyPartC2S.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(DamageBodyPartC2S::new).encoder(DamageBodyPartC2S::toBytes)
                .consumerMainThread(DamageBodyPartC2S::handle).add();
        net.messageBuilder(InstaHealBodyPartC2S.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(InstaHealBodyPartC2S::new).encoder(InstaHealBodyPartC2S::toBytes)
                .consumerMainThread(InstaHealBodyPartC2S::handle).add();
        net.messageBuilder(RegenHealBodyPartC2S.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(RegenHealBodyPartC2S::new).encoder(RegenHealBodyPartC2S::toBytes)
                .consumerMainThread(RegenHealBodyPartC2S::handle).add();
        net.messageBuilder(ReturnEmptyInjectionC2S.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(ReturnEmptyInjectionC2S::new).encoder(ReturnEmptyInjectionC2S::toBytes)
                .consumerMainThread(ReturnEmptyInjectionC2S::handle).add();
        net.messageBuilder(SetBleedingC2S.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(SetBleedingC2S::new).encoder(SetBleedingC2S::toBytes)
                .consumerMainThread(SetBleedingC2S::handle).add();
        net.messageBuilder(SetBandagedS2C.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(SetBandagedS2C::new).encoder(SetBandagedS2C::toBytes)
                .consumerMainThread(SetBandagedS2C::handle).add();
        net.messageBuilder(SetRegenS2C.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(SetRegenS2C::new).encoder(SetRegenS2C::toBytes)
                .consumerMainThread(SetRegenS2C::handle).add();
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }

    /**
     * PacketDistributor.PLAYER delivers the message to this one player only.
     */
    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}
