// Stand-in for wnhealth's HealthScreen.
package net.numayeah.wnhealth.screen.health;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
import net.numayeah.wnhealth.screen.health.buttons.*;
import net.numayeah.wnhealth.system.bodypart.BodyPart;
import net.numayeah.wnhealth.system.damage.DamageType;

public class HealthScreen extends AbstractContainerScreen<HealthMenu> {
    private final List<BodyPartElement> elements = new ArrayList<>();

    public HealthScreen(HealthMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        f_97727_ = 222;
    }

    public static HealthScreen open(Player player, ItemStack carried) {
        HealthMenu menu = new HealthMenu(player);
        menu.m_142503_(carried);
        player.f_36096_ = menu;
        HealthScreen screen = new HealthScreen(menu, player.m_150109_(), Component.m_237113_("Health"));
        Minecraft.m_91087_().m_91152_(screen);
        return screen;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        elements.clear();
        for (BodyPart part : BodyPart.values()) {
            BodyPartElement element = m_142416_(new BodyPartElement(panelLeft(), panelTop(), this, part));
            elements.add(element);
            element.children.forEach(this::m_142416_);
        }
        layout();
    }

    public int panelLeft() { return f_97735_ + 8; }
    public int panelTop() { return f_97736_ + 18; }
    public int panelBottom() { return f_97736_ + f_97727_ - 4; }
    public BodyPartElement getElement(BodyPart part) { return elements.get(part.ordinal()); }

    public DamageTypeElement getElement(BodyPart part, DamageType type) {
        return getElement(part).children.stream().filter(child -> child.getDamageType() == type).findFirst().orElseThrow();
    }

    private void layout() {
        int y = panelTop();
        for (BodyPartElement element : elements) {
            element.setY(y);
            element.adaptActive();
            element.adaptChildren();
            if (!element.f_93624_) continue;
            y += HealthScreenElement.HEIGHT;
            for (DamageTypeElement child : element.children) {
                if (!child.f_93624_) continue;
                child.setY(y);
                child.f_93623_ = child.isCorrectPlace();
                y += HealthScreenElement.HEIGHT;
            }
        }
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        layout();
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        guiGraphics.m_280509_(f_97735_, f_97736_, f_97735_ + f_97726_, f_97736_ + f_97727_, 0xC0101010);
    }
}
