/*
 * Hooks two LimbObject methods. New bleeding on the limb clears the matching bandage entry in
 * BandagedBodyPartData, and effect application is skipped while the player has PAINKILLER. The
 * shadowed bodyPart field is the key for the bandage lookups.
 */
package net.fennotra.waynewmedicine.mixins;

import net.fennotra.waynewmedicine.effects.ModWNMEffects;
import net.fennotra.waynewmedicine.overrides.BandagedBodyPartData;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.numayeah.wnhealth.capabilities.caps.limbs.LimbObject;
import net.numayeah.wnhealth.system.bodypart.BodyPart;
import net.numayeah.wnhealth.system.damage.DamageType;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = LimbObject.class, remap = false)
public class LimbObjectMixin {
    @Shadow
    @Final
    public BodyPart bodyPart;

    @Inject(method = "addBleeding", at = @At(value = "HEAD"))
    private void removeBandaged(DamageType damageType, int amount, CallbackInfo ci) {
        // Zero or negative amounts leave the bandage in place. Any positive amount, even 1,
        // removes the entry for this part and type before the original addBleeding runs.
        if (amount > 0) {
            if (BandagedBodyPartData.isBandaged(bodyPart, damageType))
                if (BandagedBodyPartData.getBandageType(bodyPart).stream().anyMatch(e -> e.equals(damageType)))
                    BandagedBodyPartData.removeBandage(bodyPart, damageType);
        }
    }

    @Inject(method = "applyEffect", at = @At(value = "HEAD"), cancellable = true)
    private void cancelEffectIfPainkiller(Player player, int amplifier, MobEffect mobEffect, CallbackInfo ci) {
        // Cancelling at HEAD skips the whole original applyEffect whenever m_21023_ reports
        // PAINKILLER on the player.
        if (player.m_21023_(ModWNMEffects.PAINKILLER.get()))
            ci.cancel();
    }
}
