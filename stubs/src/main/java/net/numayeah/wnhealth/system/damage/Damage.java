// Stand-in for wnhealth's Damage.
package net.numayeah.wnhealth.system.damage;

import net.minecraft.server.level.ServerPlayer;
import net.numayeah.wnhealth.capabilities.caps.limbs.LimbObject;
import net.numayeah.wnhealth.network.packages.ModPackages;
import net.numayeah.wnhealth.system.bodypart.BodyPart;
import net.numayeah.wnhealth.system.bodypart.BodyUtils;
import net.numayeah.wnhealth.system.damage.util.DamageContext;

public class Damage {
    public static void damagePart(DamageContext context, BodyPart bodyPart, boolean consumeDamage) {
        LimbObject limb = bodyPart.getLimb(context.player());
        float amount = context.amount();
        if (consumeDamage) {
            float absorbed = Math.min(limb.getAbsorption(), amount);
            limb.setAbsorption(limb.getAbsorption() - absorbed);
            amount -= absorbed;
        }
        if (amount <= 0) return;
        limb.addDamage(amount, context.damageType());
        if (context.damageType().bleeds()) limb.addBleeding(context.damageType(), Math.round(amount * 100));
        BodyUtils.isPlayerDead(context.player());
        if (context.player() instanceof ServerPlayer player) ModPackages.syncLimb(limb, player);
    }
}
