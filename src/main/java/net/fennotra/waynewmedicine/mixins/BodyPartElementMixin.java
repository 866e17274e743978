/*
 * Adds this mod's state to a health screen body-part row. Before the bleeding text is drawn, it
 * widens the text offset by 9 for each bandage or regeneration marker and draws those icons. It
 * adds their tooltips at the end of renderIcons. It shows a broken-heart icon in place of the
 * small health display when a part is fully damaged and has no absorption. While a PocketKnifeItem
 * is held on the screen menu's cursor, it forces the row visible and lets the bleed_making child
 * follow the row's expanded state. Bandage is always placed first, and the regeneration offset
 * includes the bandage flag so the two icons sit side by side.
 */
package net.fennotra.waynewmedicine.mixins;

import java.util.List;

import net.fennotra.waynewmedicine.items.custom.PocketKnifeItem;
import net.fennotra.waynewmedicine.overrides.BandagedBodyPartData;
import net.fennotra.waynewmedicine.overrides.CustomEffectsRender;
import net.fennotra.waynewmedicine.overrides.RegenerationBodyPartData;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.numayeah.wnhealth.screen.health.HealthScreen;
import net.numayeah.wnhealth.screen.health.buttons.BodyPartElement;
import net.numayeah.wnhealth.screen.health.buttons.DamageTypeElement;
import net.numayeah.wnhealth.screen.health.buttons.HealthScreenElement;
import net.numayeah.wnhealth.system.bodypart.BodyPart;
import net.numayeah.wnhealth.system.damage.DamageType;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = BodyPartElement.class, remap = false)
public abstract class BodyPartElementMixin extends HealthScreenElement
{
    /**
     * Shadowed from BodyPartElement; every lookup in this mixin is made for this part.
     */
    @Shadow @Final public BodyPart bodyPart;
    /**
     * The damage-type rows under this body part, walked when a knife is carried.
     */
    @Shadow @Final public List<DamageTypeElement> children;

    /**
     * Exists only to satisfy the HealthScreenElement superclass constructor.
     */
    public BodyPartElementMixin(int x, int y, HealthScreen parent) {
        super(x, y, parent);
    }

    /**
     * Captures the first int local just before getTotalBleeding is called; for example, a part
     * that is both bandaged and regenerating moves the text 18 px.
     */
    @ModifyVariable(method = "renderIcons", at = @At(value = "INVOKE",
            target = "Lnet/numayeah/wnhealth/client/caps/bodyparts/BodyPartData;getTotalBleeding()I",
            shift = At.Shift.BEFORE), ordinal = 0)
    private int shiftText(int textOffset, GuiGraphics guiGraphics) {
        if(BandagedBodyPartData.isBandaged(bodyPart)) {
            textOffset += 9;
        }
        if(RegenerationBodyPartData.isRegen(bodyPart)) {
            textOffset += 9;
        }
        return textOffset;
    }

    @Inject(method = "renderHealthSmall", at = @At("HEAD"), cancellable = true)
    private void renderBrokenHeart(GuiGraphics guiGraphics, CallbackInfo ci) {
        // Example: with max health 10, damage 10 and absorption 0, the broken heart is drawn; with
        // any positive absorption, the original small-health render runs instead.
        if (bodyPart.getInstance().getTotalDamage() >= bodyPart.getInstance().getMaxHealth() && bodyPart.getInstance().getAbsorption() <= 0) {
            // Draws the whole 9×9 texture at 133 px right of and 1 px below the element's
            // position.
            guiGraphics.m_280163_(ResourceLocation.fromNamespaceAndPath("waynewmedicine", "textures/item/broken_heart_icon.png"), this.m_252754_() + 133, this.m_252907_() + 1, 0, 0, 9, 9, 9, 9);
            // Cancelling skips the original renderHealthSmall, so the usual display is not drawn
            // on top of the broken heart.
            ci.cancel();
        }
    }

    /**
     * Runs after adaptActive, so these values replace whatever the original computed.
     */
    @Inject(method = "adaptActive", at = @At("TAIL"))
    private void forceVisibleWithKnife(CallbackInfo ci) {
        // The carried stack is the item held on the cursor of the parent screen's menu.
        ItemStack carried = this.parent.m_6262_().m_142621_();
        if (!(carried.m_41720_() instanceof PocketKnifeItem)) {
            return;
        }

        // The row stays visible but is active only where isCorrectPlace() holds.
        this.f_93624_ = true;
        this.f_93623_ = this.isCorrectPlace();
    }

    /**
     * Injected just before the list's isEmpty check; cancelling stops the original from that check
     * onward, and this happens only when a knife is carried.
     */
    @Inject(method = "adaptChildren", at = @At(value = "INVOKE",
            target = "Ljava/util/List;isEmpty()Z",
            shift = At.Shift.BEFORE),
            cancellable = true)
    private void forceBleedMakingVisible(CallbackInfo ci) {
        ItemStack carried = this.parent.m_6262_().m_142621_();
        if (!(carried.m_41720_() instanceof PocketKnifeItem)) return;

        for (DamageTypeElement child : children) {
            // Children whose damage type is not bleed_making are left exactly as they are.
            if (!((DamageTypeElementAccessor) child).getDamageType().equals(DamageType.byName("bleed_making"))) continue;

            // The bleed_making child is visible only while this row is expanded, and it is marked
            // as the last child.
            child.f_93624_ = this.isExpanded;
            ((DamageTypeElementAccessor) child).setIsLast(true);
        }
        // Cancels even when no bleed_making child is found.
        ci.cancel();
    }

    @Inject(method = "renderIcons", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/gui/GuiGraphics;m_280430_(Lnet/minecraft/client/gui/Font;Lnet/minecraft/network/chat/Component;III)I",
            shift = At.Shift.BEFORE))
    private void renderBandaged(GuiGraphics guiGraphics, CallbackInfo ci) {
        // The bandage icon sits at the base offset, moved only when the part is damaged; the
        // regeneration icon also shifts past the bandage icon when one is shown.
        CustomEffectsRender.renderBandaged(guiGraphics, this.bodyPart, this.m_252754_(), this.m_252907_(), CustomEffectsRender.getOffset(0, this.bodyPart.getInstance().getTotalDamage() > 0, false, false, false), this.parent, null);
        CustomEffectsRender.renderRegen(guiGraphics, this.bodyPart, this.m_252754_(), this.m_252907_(), CustomEffectsRender.getOffset(0, this.bodyPart.getInstance().getTotalDamage() > 0, BandagedBodyPartData.isBandaged(bodyPart), false, false), null);
    }

    @Inject(method = "renderIcons", at = @At("TAIL"))
    private void renderBandageTooltip(GuiGraphics guiGraphics, CallbackInfo ci) {
        // The regeneration tooltip's x position is shifted by the bandage offset so its hover area
        // lines up with the icon placed after the bandage.
        CustomEffectsRender.renderBandageTooltip(guiGraphics, this.bodyPart, this.f_93622_, this.m_252754_(), this.m_252907_(), 0, 0, this.bodyPart.getInstance().getTotalDamage() > 0, null);
        CustomEffectsRender.renderRegenerationTooltip(guiGraphics, this.bodyPart, this.f_93622_, this.m_252754_() + CustomEffectsRender.getOffset(0, false, BandagedBodyPartData.isBandaged(bodyPart), false, false), this.m_252907_(), 0, 0, this.bodyPart.getInstance().getTotalDamage() > 0, null);
    }
}
