// Stand-in for Minecraft 1.20.1's Window (stubs/): a size and a GUI scale, no real window.
package com.mojang.blaze3d.platform;

public class Window {
    /**
     * Fixed size, unlike Minecraft's, which follows the real window.
     */
    private final int width = 854, height = 480;
    private double guiScale = 1.0;

    public double m_85449_() { return guiScale; }
    public void setGuiScale(double guiScale) { this.guiScale = guiScale; }
    public int m_85445_() { return (int) Math.ceil(width / guiScale); }
    public int m_85446_() { return (int) Math.ceil(height / guiScale); }
}
