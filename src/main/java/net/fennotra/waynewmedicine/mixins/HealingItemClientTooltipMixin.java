/*
 * Gives WNMDescriptionManager.genIcon the first chance to draw the healing tooltip's icons from
 * the shadowed tooltip data.
 */
package net.fennotra.waynewmedicine.mixins;

import net.fennotra.waynewmedicine.overrides.WNMDescriptionManager;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.numayeah.wnhealth.tooltip.healing.HealingItemClientTooltip;
import net.numayeah.wnhealth.tooltip.healing.HealingItemTooltip;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = HealingItemClientTooltip.class, remap = false)
public class HealingItemClientTooltipMixin
{
    @Shadow @Final private HealingItemTooltip tooltip;

    @Inject(method = "m_183452_(Lnet/minecraft/client/gui/Font;IILnet/minecraft/client/gui/GuiGraphics;)V", at = @At("HEAD"), cancellable = true)
    private void renderCustomItems(Font font, int x, int y, GuiGraphics guiGraphics, CallbackInfo ci)
    {
        // When genIcon returns true, the original method is cancelled at its head; when it returns
        // false, the health mod draws as usual.
        if(WNMDescriptionManager.genIcon(this.tooltip, font, x, y, guiGraphics))
        {
            ci.cancel();
        }
    }
}
