/*
 * Intercepts the health library's hunger healing at its start. For a player who passes the three
 * state checks, whose food data marks a heal as pending, and while the WNH hunger-healing option
 * is off, it zeroes the heal event and stores a rate on the food data. It can first route the
 * scaled amount through BandageItem.tryBandagedHeal, and it then skips the original method.
 */
package net.fennotra.waynewmedicine.mixins;

import net.fennotra.waynewmedicine.WNMConfig;
import net.fennotra.waynewmedicine.items.custom.BandageItem;
import net.fennotra.waynewmedicine.mixinterface.IFoodDataHealSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.numayeah.wnhealth.config.CommonConfigValues;
import net.numayeah.wnhealth.system.healing.Healing;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = Healing.class, remap = false)
public class HealingMixin {
    @Inject(method = "hungerHealing", at = @At(value = "HEAD"), cancellable = true)
    private static void hungerHealMixin(LivingHealEvent event, CallbackInfo ci) {
        if (event.getEntity() instanceof Player player && !player.m_21224_() && !player.m_9236_().f_46443_) {
            IFoodDataHealSource foodData = (IFoodDataHealSource) player.m_36324_();
            // The pending flag is cleared before anything else, so a single flagged food heal is
            // handled only once.
            if (foodData.isFoodHealIncoming() && !WNMConfig.USE_WNH_HUNGER_HEALING.get()) {
                foodData.setFoodHealIncoming(false);
                float amount = event.getAmount();
                event.setAmount(0);

                // The rate stays 1 unless active healing is configured. In that case it is
                // whatever tryBandagedHeal returns for the event amount times
                // hungerHealingModifier, e.g. 2 × 0.5 = 1.0.
                int rate = 1;

                if (CommonConfigValues.healingType.shouldActiveHeal)
                    rate = BandageItem.tryBandagedHeal(true, (float) (amount * CommonConfigValues.hungerHealingModifier), player);

                foodData.setExhaustmentRate(rate);

                // Cancelling at HEAD skips the library's own hunger healing for this event.
                ci.cancel();
            }
        }
    }
}
