// Stand-in for Minecraft 1.20.1's Font (stubs/): every character is 6 px wide, a line 9 px high (contract §11).
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;

public class Font {
    public final int lineHeight = 9;

    public int width(String text) { return text.codePointCount(0, text.length()) * 6; }
    public int width(FormattedText text) { return width(text.getString()); }
}
