// Stand-in for wnhealth's Healing: hunger healing spread over hurt limbs.
package net.numayeah.wnhealth.system.healing;

import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.numayeah.wnhealth.capabilities.CapabilityProvider;
import net.numayeah.wnhealth.capabilities.caps.limbs.LimbObject;
import net.numayeah.wnhealth.config.CommonConfigValues;
import net.numayeah.wnhealth.network.packages.ModPackages;
import net.numayeah.wnhealth.system.damage.DamageType;

public class Healing {
    @SubscribeEvent
    public static void hungerHealing(LivingHealEvent event) {
        if (!(event.getEntity() instanceof Player player) || player.m_9236_().m_5776_() || !CommonConfigValues.healingType.shouldActiveHeal) return;
        List<LimbObject> hurt = player.getCapability(CapabilityProvider.BODY).orElseThrow().getLimbs().stream()
                .filter(limb -> limb.getTotalDamage() > 0 && !limb.isDead()).toList();
        for (LimbObject limb : hurt) {
            float left = (float) (event.getAmount() * CommonConfigValues.hungerHealingModifier) / hurt.size();
            for (DamageType type : DamageType.list) {
                float healed = Math.min(left, limb.getDamage(type));
                limb.addDamage(-healed, type);
                left -= healed;
            }
            if (player instanceof ServerPlayer serverPlayer)
                ModPackages.syncLimb(limb, serverPlayer);
        }
    }
}
