// Stand-in for wnhealth's Bleeding: blood lost to open wounds, and regeneration.
package net.numayeah.wnhealth.event.help;

import java.util.concurrent.atomic.AtomicReference;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.numayeah.wnhealth.capabilities.CapabilityProvider;
import net.numayeah.wnhealth.capabilities.caps.limbs.LimbObject;
import net.numayeah.wnhealth.network.packages.ModPackages;
import net.numayeah.wnhealth.network.packages.s2c.VitalsS2C;
import net.numayeah.wnhealth.system.bodypart.BodyUtils;

public class Bleeding {
    @SubscribeEvent
    public static void onBleedingTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
        Player player = event.player;
        AtomicReference<Integer> bleeding = new AtomicReference<>(0);
        player.getCapability(CapabilityProvider.BODY).ifPresent(body -> {
            for (LimbObject limb : body.getLimbs()) {
                int lost = limb.bleed();
                if (lost == 0) continue;
                bleeding.set(bleeding.get() + lost);
                if (player instanceof ServerPlayer serverPlayer) ModPackages.syncLimb(limb, serverPlayer);
            }
        });
        player.getCapability(CapabilityProvider.VITALS).ifPresent(vitals -> {
            int before = vitals.getBloodLoss();
            vitals.addBloodLoss(bleeding.get());
            if (bleeding.get() == 0 && vitals.getBloodLoss() > 0 && vitals.tickRegenTimer()) {
                vitals.addBloodLoss(-1);
                if (player.m_21023_(MobEffects.f_19605_)) vitals.addBloodLoss(-4);
            }
            if (vitals.getBloodLoss() != before && event.player instanceof ServerPlayer serverPlayer)
                ModPackages.sendToPlayer(new VitalsS2C(vitals.getBloodLoss(), VitalsS2C.PacketType.BLOOD_LOSS), serverPlayer);
        });
        BodyUtils.isPlayerDead(player);
    }
}
