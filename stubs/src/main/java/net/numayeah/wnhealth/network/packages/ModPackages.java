// Stand-in for wnhealth's ModPackages.
package net.numayeah.wnhealth.network.packages;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;
import net.minecraftforge.network.simple.SimpleChannel;
import net.numayeah.wnhealth.capabilities.caps.limbs.LimbObject;
import net.numayeah.wnhealth.network.packages.c2s.*;
import net.numayeah.wnhealth.network.packages.s2c.*;

public class ModPackages {
    private static SimpleChannel INSTANCE;

    public static void register() {
        INSTANCE = NetworkRegistry.ChannelBuilder.named(new ResourceLocation("wnhealth:messages"))
                .networkProtocolVersion(() -> "1").clientAcceptedVersions("1"::equals).serverAcceptedVersions("1"::equals).simpleChannel();
        INSTANCE.messageBuilder(HealBodyPartC2S.class, 0, NetworkDirection.PLAY_TO_SERVER)
                .decoder(HealBodyPartC2S::new).encoder(HealBodyPartC2S::toBytes).consumerMainThread(HealBodyPartC2S::handle).add();
        INSTANCE.messageBuilder(RemoveBleedingC2S.class, 1, NetworkDirection.PLAY_TO_SERVER)
                .decoder(RemoveBleedingC2S::new).encoder(RemoveBleedingC2S::toBytes).consumerMainThread(RemoveBleedingC2S::handle).add();
        INSTANCE.messageBuilder(PartInfoSyncS2C.class, 2, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(PartInfoSyncS2C::new).encoder(PartInfoSyncS2C::toBytes).consumerMainThread(PartInfoSyncS2C::handle).add();
        INSTANCE.messageBuilder(VitalsS2C.class, 3, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(VitalsS2C::new).encoder(VitalsS2C::toBytes).consumerMainThread(VitalsS2C::handle).add();
    }

    public static void sendToServer(Object message) { INSTANCE.sendToServer(message); }
    public static void sendToPlayer(Object message, ServerPlayer player) { INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message); }

    public static void syncLimb(LimbObject limb, ServerPlayer player) {
        sendToPlayer(new PartInfoSyncS2C(limb.getDamageList(), limb.getBleedingList(), limb.getAbsorption(), limb.bodyPart), player);
    }
}
