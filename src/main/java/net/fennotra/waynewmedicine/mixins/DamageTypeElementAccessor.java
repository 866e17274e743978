/*
 * Mixin accessor that reads DamageTypeElement's damageType and writes its isLast field;
 * BodyPartElementMixin casts elements to it.
 */
package net.fennotra.waynewmedicine.mixins;

import net.numayeah.wnhealth.screen.health.buttons.DamageTypeElement;
import net.numayeah.wnhealth.system.damage.DamageType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = DamageTypeElement.class, remap = false)
public interface DamageTypeElementAccessor
{
    @Accessor("damageType")
    DamageType getDamageType();

    @Accessor("isLast")
    void setIsLast(boolean val);
}
