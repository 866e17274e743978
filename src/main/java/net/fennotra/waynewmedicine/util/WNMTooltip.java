/*
 * Holds the one DamageType that TooltipRenderHandler passes to ClientWNMTooltip.
 */
package net.fennotra.waynewmedicine.util;

import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.numayeah.wnhealth.system.damage.DamageType;

public record WNMTooltip(DamageType damageType) implements TooltipComponent{
}
