/*
 * Targets HudOverlay as a mixin but adds no members or injections.
 */
package net.fennotra.waynewmedicine.mixins;

import net.numayeah.wnhealth.hud.HudOverlay;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = HudOverlay.class, remap = false)
public class HudOverlayMixin {

}
