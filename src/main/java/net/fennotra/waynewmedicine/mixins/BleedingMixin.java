/*
 * Hooks into the health mod's bleeding tick lambda at three addBloodLoss calls. After the first
 * call, it records whether the player has either of two effects, and it may remove poison when the
 * total blood loss crosses a new multiple of ten. At the second and third calls, it replaces the
 * amount with zero unless that effect flag or the passive-regeneration config allows it. The flag
 * is a static field shared by all three hooks, so the later hooks read whatever value the first
 * hook last wrote.
 */
package net.fennotra.waynewmedicine.mixins;

import java.util.concurrent.atomic.AtomicReference;

import net.fennotra.waynewmedicine.WNMConfig;
import net.fennotra.waynewmedicine.effects.ModWNMEffects;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.numayeah.wnhealth.capabilities.caps.Vitals;
import net.numayeah.wnhealth.event.help.Bleeding;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = Bleeding.class, remap = false)
public class BleedingMixin {
    /**
     * Written only in onBloodLossIncrease and read by both stopBloodRegen hooks; being static, one
     * value serves every player.
     */
    @Unique
    private static boolean hasEffect = false;

    @Inject(method = "lambda$onBleedingTick$1", at = @At(value = "INVOKE",
            target = "Lnet/numayeah/wnhealth/capabilities/caps/Vitals;addBloodLoss(I)V", ordinal = 0, shift = At.Shift.AFTER))
    private static void onBloodLossIncrease(AtomicReference<Integer> totalBloodPointsRef, Player player, TickEvent.PlayerTickEvent event, Vitals vitals, CallbackInfo ci) {
        // Either branch leaves hasEffect equal to whether the player has one of the two checked
        // effects.
        if(player.m_21023_(ModWNMEffects.BLOOD_REGEN.get()) || player.m_21023_(MobEffects.f_19605_)) {
            hasEffect = true;
        }
        else if (hasEffect) {
            hasEffect = false;
        }

        int amount = totalBloodPointsRef.get();
        if (amount <= 0) return;

        int currentLoss = vitals.getBloodLoss();
        // Integer steps of ten, truncated: with a loss of 25 after adding 7, the step goes from 1
        // (18/10) to 2, so the code goes on; after adding only 3, both steps are 2 and it returns.
        int percentBefore = (int) ((currentLoss - amount) / 10.0);
        int percentAfter = (int) (currentLoss / 10.0);

        if (percentAfter <= percentBefore) return;

        // 10% chance to clear poison whenever blood loss crosses a new step
        if (player.m_9236_().f_46441_.m_188501_() >= 0.1F) return;
        // Removal is attempted only when a poison effect instance is present.
        if (player.m_21124_(MobEffects.f_19614_) == null) return;

        player.m_21195_(MobEffects.f_19614_);
    }

    @ModifyArg(method = "lambda$onBleedingTick$1", at = @At(value = "INVOKE",
            target = "Lnet/numayeah/wnhealth/capabilities/caps/Vitals;addBloodLoss(I)V", ordinal = 1))
    private static int stopBloodRegen1(int amount)
    {
        // With no effect and the config off, this call receives 0 instead of the lambda's amount.
        if(!hasEffect && !WNMConfig.USE_WNH_PASSIVE_BLOOD_REGEN.get()) return 0;
        return amount;
    }

    @ModifyArg(method = "lambda$onBleedingTick$1", at = @At(value = "INVOKE",
            target = "Lnet/numayeah/wnhealth/capabilities/caps/Vitals;addBloodLoss(I)V", ordinal = 2))
    private static int stopBloodRegen2(int amount) {
        // Same rule as stopBloodRegen1, applied to the third addBloodLoss call in the lambda.
        if(!hasEffect && !WNMConfig.USE_WNH_PASSIVE_BLOOD_REGEN.get()) return 0;
        return amount;
    }
}
