// Stand-in for Minecraft 1.20.1's FormattedText (stubs/): a piece of text that reads back as a string.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
