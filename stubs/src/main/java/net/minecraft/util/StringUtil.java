// Stand-in for Minecraft 1.20.1's StringUtil (stubs/).
package net.minecraft.util;

public final class StringUtil {
    // formatTickDuration: ticks at 20 per second as "m:ss"
    public static String m_14404_(int ticks) { return String.format("%d:%02d", ticks / 1200, ticks / 20 % 60); }
}
