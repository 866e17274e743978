/*
 * Draws small bandage and heart icons beside body-part entries on the health screen, and builds
 * hover tooltips showing remaining time from BandagedBodyPartData and RegenerationBodyPartData. A
 * null damage type means any entry on the body part counts; otherwise only the matching type
 * counts. Each tooltip is built in three steps: scale the mouse position, test it against the
 * icon's box in a get…TooltipComponent method, then draw any returned text in aqua. The isHovered
 * overloads return the component without drawing it.
 */
package net.fennotra.waynewmedicine.overrides;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringUtil;
import net.numayeah.wnhealth.screen.health.HealthScreen;
import net.numayeah.wnhealth.system.bodypart.BodyPart;
import net.numayeah.wnhealth.system.damage.DamageType;

public class CustomEffectsRender {

    /**
     * Returns without drawing unless the part has a bandage of any type and, when damageType is
     * given, one of that type. The 9×9 texture is drawn at x+2+offsetX, y+1.
     */
    public static void renderBandaged(GuiGraphics guiGraphics, BodyPart bodyPart, int x, int y, int offsetX, HealthScreen parent, DamageType damageType) {
        if (!BandagedBodyPartData.isBandaged(bodyPart))
            return;

        if (damageType != null && BandagedBodyPartData.getBandageType(bodyPart).stream().noneMatch(e -> e.equals(damageType)))
            return;

        ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("waynewmedicine", "textures/item/bandage_icon.png");
        int iconX = x + 2 + offsetX;
        int iconY = y + 1;
        guiGraphics.m_280163_(texture, iconX, iconY, 0.0F, 0.0F, 9, 9, 9, 9);
    }

    /**
     * Same placement and filtering as renderBandaged, but it reads regeneration state and draws
     * the heart texture.
     */
    public static void renderRegen(GuiGraphics guiGraphics, BodyPart bodyPart, int x, int y, int offsetX, DamageType damageType) {
        if (!RegenerationBodyPartData.isRegen(bodyPart))
            return;

        if (damageType != null && RegenerationBodyPartData.getRegenType(bodyPart).stream().noneMatch(e -> e.equals(damageType)))
            return;

        ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("waynewmedicine", "textures/item/heart_icon.png");
        int iconX = x + 2 + offsetX;
        int iconY = y + 1;
        guiGraphics.m_280163_(texture, iconX, iconY, 0.0F, 0.0F, 9, 9, 9, 9);
    }

    /**
     * Does nothing when not hovered. The text is placed at the mouse position plus offsetX and
     * offsetY, not at the icon.
     */
    public static void renderBandageTooltip(GuiGraphics guiGraphics, BodyPart bodyPart, boolean isHovered, int x, int y, int offsetX, int offsetY, boolean hasExtraIcon, DamageType damageType) {
        if (!isHovered)
            return;

        // Both mouse values are divided by the same m_85449_() factor so the hit test can compare
        // them with the x and y positions passed in.
        double mouseX = Minecraft.m_91087_().f_91067_.m_91589_() / Minecraft.m_91087_().m_91268_().m_85449_();
        double mouseY = Minecraft.m_91087_().f_91067_.m_91594_() / Minecraft.m_91087_().m_91268_().m_85449_();

        Component tooltip = getBandagedTooltipComponent(bodyPart, x, y, hasExtraIcon, damageType, mouseX, mouseY);

        if (tooltip == null)
            return;

        // The component is drawn as a one-element list styled AQUA.
        guiGraphics.m_280677_(Minecraft.m_91087_().f_91062_, List.of(tooltip.m_6881_().m_130940_(ChatFormatting.AQUA)), Optional.empty(), (int) mouseX + offsetX, (int) mouseY + offsetY);
    }

    public static void renderRegenerationTooltip(GuiGraphics guiGraphics, BodyPart bodyPart, boolean isHovered, int x, int y, int offsetX, int offsetY, boolean hasExtraIcon, DamageType damageType) {
        if (!isHovered)
            return;

        double mouseX = Minecraft.m_91087_().f_91067_.m_91589_() / Minecraft.m_91087_().m_91268_().m_85449_();
        double mouseY = Minecraft.m_91087_().f_91067_.m_91594_() / Minecraft.m_91087_().m_91268_().m_85449_();

        Component tooltip = getRegenerationTooltipComponent(bodyPart, x, y, hasExtraIcon, damageType, mouseX, mouseY);

        if (tooltip == null)
            return;

        guiGraphics.m_280677_(Minecraft.m_91087_().f_91062_, List.of(tooltip.m_6881_().m_130940_(ChatFormatting.AQUA)), Optional.empty(), (int) mouseX + offsetX, (int) mouseY + offsetY);
    }

    public static Component getBandagedTooltipComponent(BodyPart bodyPart, int x, int y, boolean hasExtraIcon, DamageType damageType, double mouseX, double mouseY) {
        // && binds tighter than ||, so this reads (type given and not bandaged for it) or (no type
        // and no bandage at all). This guarantees the map entry that getBandageTicks(part, type)
        // unboxes below.
        if (damageType != null && !BandagedBodyPartData.isBandaged(bodyPart, damageType) || (damageType == null && !BandagedBodyPartData.isBandaged(bodyPart)))
            return null;

        if (damageType != null && BandagedBodyPartData.getBandageType(bodyPart).stream().noneMatch(e -> e.equals(damageType)))
            return null;

        int textOffset = 0;

        // The box moves right by 10 only when another icon sits before it, one 10-pixel slot like
        // those counted by getOffset.
        if (hasExtraIcon)
            textOffset += 10;

        int iconX = (x + 2) + textOffset;
        int iconY = y + 1;

        // Bounds are inclusive, so the box spans 10 pixels. With x=100 and hasExtraIcon, iconX is
        // 112, and mouseX from 112.0 to 121.0 hits.
        if (mouseX >= iconX && mouseX <= iconX + 9 && mouseY >= iconY && mouseY <= iconY + 9) {
            // With no damage type, the largest remaining count among the part's entries is shown;
            // with a type, that type's count is shown.
            int ticks = damageType == null ? BandagedBodyPartData.getBandageTicks(bodyPart) : BandagedBodyPartData.getBandageTicks(bodyPart, damageType);
            // The count is halved with integer division before formatting by StringUtil.m_14404_,
            // e.g. 41 ticks gives 20.
            return Component.m_237113_(StringUtil.m_14404_(ticks / 2));
        }

        return null;
    }

    /**
     * Mirrors getBandagedTooltipComponent step for step, using RegenerationBodyPartData's isRegen,
     * getRegenType and getRegenTicks.
     */
    public static Component getRegenerationTooltipComponent(BodyPart bodyPart, int x, int y, boolean hasExtraIcon, DamageType damageType, double mouseX, double mouseY) {
        if (damageType != null && !RegenerationBodyPartData.isRegen(bodyPart, damageType) || (damageType == null && !RegenerationBodyPartData.isRegen(bodyPart)))
            return null;

        if (damageType != null && RegenerationBodyPartData.getRegenType(bodyPart).stream().noneMatch(e -> e.equals(damageType)))
            return null;

        int textOffset = 0;

        if (hasExtraIcon)
            textOffset += 10;

        int iconX = (x + 2) + textOffset;
        int iconY = y + 1;

        if (mouseX >= iconX && mouseX <= iconX + 9 && mouseY >= iconY && mouseY <= iconY + 9) {
            int ticks = damageType == null ? RegenerationBodyPartData.getRegenTicks(bodyPart) : RegenerationBodyPartData.getRegenTicks(bodyPart, damageType);
            return Component.m_237113_(StringUtil.m_14404_(ticks / 2));
        }

        return null;
    }

    /**
     * Returns null when not hovered. Otherwise it computes the scaled mouse position the same way
     * as renderBandageTooltip and delegates.
     */
    public static Component getBandagedTooltipComponent(BodyPart bodyPart, boolean isHovered, int x, int y, boolean hasExtraIcon, DamageType damageType) {
        if (!isHovered)
            return null;

        double mouseX = Minecraft.m_91087_().f_91067_.m_91589_() / Minecraft.m_91087_().m_91268_().m_85449_();
        double mouseY = Minecraft.m_91087_().f_91067_.m_91594_() / Minecraft.m_91087_().m_91268_().m_85449_();

        return getBandagedTooltipComponent(bodyPart, x, y, hasExtraIcon, damageType, mouseX, mouseY);
    }

    public static Component getRegenerationTooltipComponent(BodyPart bodyPart, boolean isHovered, int x, int y, boolean hasExtraIcon, DamageType damageType) {
        if (!isHovered)
            return null;

        double mouseX = Minecraft.m_91087_().f_91067_.m_91589_() / Minecraft.m_91087_().m_91268_().m_85449_();
        double mouseY = Minecraft.m_91087_().f_91067_.m_91594_() / Minecraft.m_91087_().m_91268_().m_85449_();

        return getRegenerationTooltipComponent(bodyPart, x, y, hasExtraIcon, damageType, mouseX, mouseY);
    }

    /**
     * Adds 10 for each true flag, e.g. initialOffset 5 with first and third true gives 25.
     */
    public static int getOffset(int initialOffset, boolean first, boolean second, boolean third, boolean fourth) {
        if (first) {
            initialOffset += 10;
        }
        if (second) {
            initialOffset += 10;
        }
        if (third) {
            initialOffset += 10;
        }
        if (fourth) {
            initialOffset += 10;
        }

        return initialOffset;
    }
}
