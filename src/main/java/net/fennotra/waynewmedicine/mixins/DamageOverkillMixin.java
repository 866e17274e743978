/*
 * After the health mod damages a limb, this moves the limb's leftover overflow damage onto the
 * torso, using the same damage type. HEAD and TORSO are skipped. The remainder on the limb is
 * reset to zero before consumeDamage is checked, so when consumeDamage is false the overflow is
 * dropped instead of forwarded.
 */
package net.fennotra.waynewmedicine.mixins;

import net.numayeah.wnhealth.capabilities.caps.limbs.LimbObject;
import net.numayeah.wnhealth.system.bodypart.BodyPart;
import net.numayeah.wnhealth.system.damage.Damage;
import net.numayeah.wnhealth.system.damage.util.DamageContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = Damage.class, remap = false)
public class DamageOverkillMixin {
    @Inject(method = "damagePart", at = @At("TAIL"))
    private static void forwardOverkillToTorso(DamageContext context, BodyPart bodyPart, boolean consumeDamage, CallbackInfo ci) {
        if (bodyPart == BodyPart.HEAD || bodyPart == BodyPart.TORSO) return;

        LimbObject limbObj = bodyPart.getLimb(context.player());
        if (limbObj == null) return;

        float remainder = limbObj.getDamageRemainer();
        if (remainder <= 0) return;

        ((LimbObjectAccessor) limbObj).setDamageRemainer(0.0F);

        if (!consumeDamage) return;

        LimbObject torso = BodyPart.TORSO.getLimb(context.player());
        if (torso != null) {
            torso.addDamage(remainder, context.damageType());
        }
    }
}
