// Stand-in for wnhealth's limb tick: a hurt limb's effect on the player.
package net.numayeah.wnhealth.event.help;

import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.numayeah.wnhealth.capabilities.CapabilityProvider;
import net.numayeah.wnhealth.capabilities.caps.limbs.LimbObject;
import net.numayeah.wnhealth.effect.ModEffects;

public class LimbTick {
    @SubscribeEvent
    public static void onLimbTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
        event.player.getCapability(CapabilityProvider.BODY).ifPresent(body -> {
            for (LimbObject limb : body.getLimbs()) {
                if (limb.getTotalDamage() < limb.getMaxHealth() / 2) continue;
                limb.applyEffect(event.player, limb.isDead() ? 1 : 0, switch (limb.bodyPart) {
                    case HEAD -> ModEffects.PAIN.get();
                    case TORSO -> MobEffects.f_19613_;
                    case LEFT_ARM, RIGHT_ARM -> MobEffects.f_19599_;
                    case LEFT_LEG, RIGHT_LEG -> ModEffects.INJURED_LEG.get();
                });
            }
        });
    }
}
