/*
 * Declares a beneficial mob effect coloured 0x88CCFF, with no behaviour of its own beyond
 * MobEffect's defaults.
 */
package net.fennotra.waynewmedicine.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class PainkillerEffect extends MobEffect {
    public PainkillerEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x88CCFF);
    }
}
