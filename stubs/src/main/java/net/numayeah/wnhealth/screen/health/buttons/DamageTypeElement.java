// Stand-in for wnhealth's DamageTypeElement.
package net.numayeah.wnhealth.screen.health.buttons;

import java.util.*;
import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.numayeah.wnhealth.client.caps.bodyparts.BodyPartData;
import net.numayeah.wnhealth.network.packages.ModPackages;
import net.numayeah.wnhealth.network.packages.c2s.HealBodyPartC2S;
import net.numayeah.wnhealth.screen.health.HealthScreen;
import net.numayeah.wnhealth.system.damage.DamageType;
import net.numayeah.wnhealth.system.healing.HealingItem;

public class DamageTypeElement extends HealthScreenElement {
    final BodyPartElement elementParent;
    final DamageType damageType;
    boolean isLast;
    private boolean clicked;

    public DamageTypeElement(int x, int y, HealthScreen parent, BodyPartElement elementParent, DamageType damageType) {
        super(x, y, parent);
        this.elementParent = elementParent;
        this.damageType = damageType;
    }

    public DamageType getDamageType() { return damageType; }

    boolean isHurt() {
        BodyPartData data = elementParent.bodyPart.getInstance();
        return data.getDamage(damageType) > 0 || data.getBleeding(damageType) > 0;
    }

    public boolean isApplicableMed() { return heals(parent.m_6262_().m_142621_()); }

    List<ItemStack> getAvailableItems() {
        List<ItemStack> items = new ArrayList<>();
        Inventory inventory = parent.m_6262_().player.m_150109_();
        for (int slot = 0; slot < inventory.m_6643_(); slot++)
            if (heals(inventory.m_8020_(slot))) items.add(inventory.m_8020_(slot));
        return items;
    }

    private boolean heals(ItemStack stack) {
        HealingItem healingItem = HealingItem.getHealingItem(stack.m_41720_());
        return healingItem != null && healingItem.healing().containsKey(damageType);
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) { clicked = true; }

    @Override
    protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        RenderSystem.enableScissor(parent.panelLeft(), parent.panelTop(), WIDTH + 8, parent.panelBottom() - parent.panelTop());
        if (isApplicableMed())
            guiGraphics.m_280163_(new ResourceLocation("wnhealth:textures/gui/apply.png"), m_252754_() + 2, m_252907_() + 1, 0, 0, 9, 9, 9, 9);
        String text = (isLast ? "\u2514 " : "\u251C ") + damageType.name() + " " + String.format("%.1f", elementParent.bodyPart.getInstance().getDamage(damageType));
        guiGraphics.m_280430_(Minecraft.m_91087_().f_91062_, Component.m_237113_(text), m_252754_() + 42, m_252907_() + 2, 0xFFDDDDDD);
        if (clicked && isApplicableMed())
            ModPackages.sendToServer(new HealBodyPartC2S(parent.m_6262_().m_142621_(), elementParent.bodyPart, damageType));
        clicked = false;
        RenderSystem.disableScissor();
        if (f_93622_) renderBasicTooltip(guiGraphics, mouseX, mouseY);
    }

    void renderBasicTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        List<Component> lines = new ArrayList<>(List.of(Component.m_237113_(damageType.name())));
        for (ItemStack stack : getAvailableItems()) lines.add(Component.m_237115_(stack.m_41720_().getDescriptionId()));
        guiGraphics.m_280677_(Minecraft.m_91087_().f_91062_, lines, Optional.empty(), mouseX, mouseY);
    }
}
