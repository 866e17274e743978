// Stand-in for wnhealth's BodyPartElement.
package net.numayeah.wnhealth.screen.health.buttons;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringUtil;
import net.numayeah.wnhealth.client.caps.bodyparts.BodyPartData;
import net.numayeah.wnhealth.screen.health.HealthScreen;
import net.numayeah.wnhealth.system.bodypart.BodyPart;
import net.numayeah.wnhealth.system.damage.DamageType;
import net.numayeah.wnhealth.system.healing.HealingItem;

public class BodyPartElement extends HealthScreenElement {
    public final BodyPart bodyPart;
    public final List<DamageTypeElement> children = new ArrayList<>();

    public BodyPartElement(int x, int y, HealthScreen parent, BodyPart bodyPart) {
        super(x, y, parent);
        this.bodyPart = bodyPart;
        for (DamageType type : DamageType.list) children.add(new DamageTypeElement(x + 8, y, parent, this, type));
    }

    public void adaptActive() {
        HealingItem healingItem = HealingItem.getHealingItem(parent.m_6262_().m_142621_().m_41720_());
        f_93624_ = healingItem == null || children.stream().anyMatch(child -> child.isHurt() && healingItem.healing().containsKey(child.damageType));
        f_93623_ = f_93624_ && isCorrectPlace();
    }

    public void adaptChildren() {
        List<DamageTypeElement> shown = new ArrayList<>();
        for (DamageTypeElement child : children) {
            child.isLast = false;
            child.f_93624_ = isExpanded && f_93624_ && child.isHurt();
            if (child.f_93624_) shown.add(child);
        }
        if (shown.isEmpty()) return;
        shown.get(shown.size() - 1).isLast = true;
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) { isExpanded = !isExpanded; }

    @Override
    protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderIcons(guiGraphics);
        renderHealthSmall(guiGraphics);
    }

    void renderIcons(GuiGraphics guiGraphics) {
        int textOffset = 12;
        BodyPartData data = bodyPart.getInstance();
        if (data.getTotalDamage() > 0)
            guiGraphics.m_280163_(new ResourceLocation("wnhealth:textures/gui/damage.png"), m_252754_() + 2, m_252907_() + 1, 0, 0, 9, 9, 9, 9);
        int bleeding = data.getTotalBleeding();
        String text = bodyPart.getDisplayName() + (bleeding > 0 ? " (" + StringUtil.m_14404_(bleeding) + ")" : "");
        guiGraphics.m_280430_(Minecraft.m_91087_().f_91062_, Component.m_237113_(text), m_252754_() + textOffset, m_252907_() + 2, bleeding > 0 ? 0xFFFF5555 : 0xFFFFFFFF);
    }

    void renderHealthSmall(GuiGraphics guiGraphics) {
        BodyPartData data = bodyPart.getInstance();
        String health = String.format("%.1f", data.getMaxHealth() - data.getTotalDamage() + data.getAbsorption());
        guiGraphics.m_280430_(Minecraft.m_91087_().f_91062_, Component.m_237113_(health), m_252754_() + 108, m_252907_() + 2, 0xFFFFFFFF);
        guiGraphics.m_280163_(new ResourceLocation("wnhealth:textures/gui/heart.png"), m_252754_() + 133, m_252907_() + 1, 0, 0, 9, 9, 9, 9);
    }
}
