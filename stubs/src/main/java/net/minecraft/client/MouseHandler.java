// Stand-in for Minecraft 1.20.1's MouseHandler (stubs/): the mouse position in window pixels, set by the caller.
package net.minecraft.client;

public class MouseHandler {
    private double xpos, ypos;

    public double m_91589_() { return xpos; }
    public double m_91594_() { return ypos; }

    public void setPosition(double x, double y) {
        xpos = x;
        ypos = y;
    }
}
