/*
 * Exposes a setter for LimbObject's damageRemainer field, which callers reach by casting a
 * LimbObject to this interface.
 */
package net.fennotra.waynewmedicine.mixins;

import net.numayeah.wnhealth.capabilities.caps.limbs.LimbObject;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = LimbObject.class, remap = false)
public interface LimbObjectAccessor {
    @Mutable
    @Accessor("damageRemainer")
    void setDamageRemainer(float damageRemainer);
}
