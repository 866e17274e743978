/*
 * Runs after Rage.addAttributes returns. It looks up four effects on the player, hands each one
 * whose m_19557_() value is 400 or less to m_21195_, and then passes a new PAINKILLER instance to
 * m_7292_.
 */
package net.fennotra.waynewmedicine.mixins;

import com.tiviacz.warriorrage.attachment.Rage;

import net.fennotra.waynewmedicine.effects.ModWNMEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.numayeah.wnhealth.effect.ModEffects;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = Rage.class, remap = false)
public class RageAddAttributesMixin {
    @Inject(method = "addAttributes", at = @At(value = "RETURN"))
    private void onRageAttributesApplied(Player player, CallbackInfo ci) {
        MobEffectInstance injuredLeg = player.m_21124_(ModEffects.INJURED_LEG.get());
        MobEffectInstance pain = player.m_21124_(ModEffects.PAIN.get());
        MobEffectInstance weakness = player.m_21124_(MobEffects.f_19613_);
        MobEffectInstance miningFatigue = player.m_21124_(MobEffects.f_19599_);

        // The limit is inclusive, so 400 qualifies and 401 does not. An effect the lookup returned
        // as null is skipped.
        if (injuredLeg != null && injuredLeg.m_19557_() <= 400)
            player.m_21195_(ModEffects.INJURED_LEG.get());

        if (pain != null && pain.m_19557_() <= 400)
            player.m_21195_(ModEffects.PAIN.get());

        if (weakness != null && weakness.m_19557_() <= 400)
            player.m_21195_(MobEffects.f_19613_);

        if (miningFatigue != null && miningFatigue.m_19557_() <= 400)
            player.m_21195_(MobEffects.f_19599_);

        // The instance has duration 400 and amplifier 0, with ambient and visible false and the
        // icon shown. While it lasts, LimbObjectMixin cancels applyEffect.
        player.m_7292_(new MobEffectInstance(ModWNMEffects.PAINKILLER.get(), 400, 0, false, false, true));
    }
}
