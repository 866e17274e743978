// Stand-in for Minecraft 1.20.1's AbstractContainerScreen (stubs/): a screen showing a menu (getMenu from MenuAccess here).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T f_97732_;
    protected int f_97726_ = 176, f_97727_ = 166, f_97735_, f_97736_;

    protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    public T m_6262_() { return f_97732_; }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    protected abstract void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(guiGraphics, partialTick, mouseX, mouseY);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    // removed: the menu closes with the screen (the player's open menu goes back to the inventory when it was this one)
    @Override
    public void m_7861_() {
        if (f_96541_ == null || f_96541_.f_91074_ == null) return;
        // Minecraft's removed never closes the player's menu and only calls removed on the menu;
        // closing happens in its onClose.
        if (f_96541_.f_91074_.f_36096_ == f_97732_) f_96541_.f_91074_.m_6915_();
        else f_97732_.m_6877_(f_96541_.f_91074_);
    }
}
