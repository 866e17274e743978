// Stand-in for Minecraft 1.20.1's Style (stubs/): the colour and font of a text component.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

public record Style(@Nullable ChatFormatting color, @Nullable ResourceLocation font) {
    public static final Style f_131099_ = new Style(null, null);

    public Style m_131150_(@Nullable ResourceLocation font) { return new Style(color, font); }
    /**
     * Any format replaces the colour; Minecraft sets flags for bold and the like.
     */
    public Style applyFormat(ChatFormatting color) { return new Style(color, font); }
}
