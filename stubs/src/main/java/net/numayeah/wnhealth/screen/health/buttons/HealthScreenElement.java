// Stand-in for wnhealth's HealthScreenElement.
package net.numayeah.wnhealth.screen.health.buttons;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.numayeah.wnhealth.screen.health.HealthScreen;

public abstract class HealthScreenElement extends AbstractWidget {
    public static final int WIDTH = 150;
    public static final int HEIGHT = 11;
    protected final HealthScreen parent;
    protected boolean isExpanded;

    public HealthScreenElement(int x, int y, HealthScreen parent) {
        super(x, y, WIDTH, HEIGHT, Component.m_237119_());
        this.parent = parent;
    }

    public boolean isCorrectPlace() { return m_252907_() >= parent.panelTop() && m_252907_() + HEIGHT <= parent.panelBottom(); }
}
