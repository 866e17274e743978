// Stand-in for wnhealth's HealingItemClientTooltip.
package net.numayeah.wnhealth.tooltip.healing;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.numayeah.wnhealth.system.damage.DamageType;

public record HealingItemClientTooltip(HealingItemTooltip tooltip) implements ClientTooltipComponent {
    @Override
    public int m_142103_() { return 10; }

    @Override
    public int m_142069_(Font font) { return 10 * tooltip.getHealingItem().healing().size(); }

    @Override
    public void m_183452_(Font font, int x, int y, GuiGraphics guiGraphics) {
        int i = 0;
        for (DamageType type : tooltip.getHealingItem().healing().keySet()) guiGraphics.m_280163_(type.iconLocation(), x + 10 * i++, y, 0, 0, 9, 9, 9, 9);
    }
}
