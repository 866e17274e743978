/*
 * Draws the icon of a WNMTooltip's damage type. Both int-returning overrides return 0, so where
 * the icon lands depends only on the offsets in the draw call.
 */
package net.fennotra.waynewmedicine.util;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;

public class ClientWNMTooltip implements ClientTooltipComponent {
    private final WNMTooltip data;

    public ClientWNMTooltip(WNMTooltip data) {
        this.data = data;
    }

    @Override
    public int m_142103_() {
        return 0;
    }

    @Override
    public int m_142069_(Font font) {
        return 0;
    }

    @Override
    public void m_183452_(Font font, int x, int y, GuiGraphics guiGraphics) {
        // Here lineHeight is 10, so the icon's top is y + 9 - 10 = y - 1 and its left edge is x +
        // 71.
        int lineHeight = 9 + 1;
        // Icon sits one line up, to the right of the text line above this component
        guiGraphics.m_280163_(data.damageType().iconLocation(), x + 67 + 4, y + 9 - lineHeight, 0, 0, 9, 9, 18, 9);
    }
}
