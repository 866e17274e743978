/*
 * Changes a health screen row for one damage type under a body part. It filters the items offered
 * for treatment through IsApplicableWNMsMed.shouldBlock. It appends bandage and regeneration time
 * lines to the row's tooltip. It calls OnMedicineUse.onUse just before the first packet is sent to
 * the server. It draws bandage and regeneration icons before scissoring is disabled. The shadowed
 * elementParent provides the body part, and damageType limits the bandage and regeneration checks
 * to this row.
 */
package net.fennotra.waynewmedicine.mixins;

import java.util.List;

import net.fennotra.waynewmedicine.overrides.BandagedBodyPartData;
import net.fennotra.waynewmedicine.overrides.CustomEffectsRender;
import net.fennotra.waynewmedicine.overrides.IsApplicableWNMsMed;
import net.fennotra.waynewmedicine.overrides.OnMedicineUse;
import net.fennotra.waynewmedicine.overrides.RegenerationBodyPartData;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.numayeah.wnhealth.screen.health.HealthScreen;
import net.numayeah.wnhealth.screen.health.buttons.BodyPartElement;
import net.numayeah.wnhealth.screen.health.buttons.DamageTypeElement;
import net.numayeah.wnhealth.screen.health.buttons.HealthScreenElement;
import net.numayeah.wnhealth.system.damage.DamageType;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = DamageTypeElement.class, remap = false)
public abstract class DamageTypeElementMixin extends HealthScreenElement
{
    /**
     * The parent body-part row; its bodyPart is used for every bandage and regeneration lookup
     * here.
     */
    @Shadow @Final BodyPartElement elementParent;
    @Shadow @Final DamageType damageType;
    /**
     * Whether a medicine is applicable to this row; it decides the base icon offset and the
     * tooltip arguments.
     */
    @Shadow public abstract boolean isApplicableMed();

    protected DamageTypeElementMixin(int x, int y, HealthScreen parent) {
        super(x, y, parent);
    }

    /**
     * The list returned by getAvailableItems is edited in place, so it must be mutable.
     */
    @Inject(method = "getAvailableItems", at = @At("RETURN"), cancellable = true)
    private void removeUnavailableItems(CallbackInfoReturnable<List<ItemStack>> cir) {
        List<ItemStack> newList = cir.getReturnValue();
        // Matches are collected first and then removed, because removing while streaming over the
        // same list would throw ConcurrentModificationException.
        final List<ItemStack> removeList = newList.stream().filter(e ->
                IsApplicableWNMsMed.shouldBlock(this.damageType, this.parent, this.elementParent, e)).toList();

        removeList.forEach(newList::remove);
        cir.setReturnValue(newList);
    }

    @ModifyArg(method = "renderBasicTooltip", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/gui/GuiGraphics;m_280677_(Lnet/minecraft/client/gui/Font;Ljava/util/List;Ljava/util/Optional;II)V"))
    private List<Component> timerTooltip(List<Component> components) {
        // For each active effect, this adds an empty line, then a gray translated label followed
        // by an aqua copy of the timer; when the timer is null, nothing is added.
        if(BandagedBodyPartData.isBandaged(this.elementParent.bodyPart, this.damageType))
        {
            Component timer = CustomEffectsRender.getBandagedTooltipComponent(this.elementParent.bodyPart, this.m_198029_(),
                    this.m_252754_(), this.m_252907_(), this.isApplicableMed(), this.damageType);
            if(timer != null){
                components.add(Component.m_237119_());
                components.add(Component.m_237115_("text.waynewmedicine.bandage_duration2").m_130940_(ChatFormatting.GRAY).m_7220_(timer.m_6881_().m_130940_(ChatFormatting.AQUA)));
            }
        }
        if(RegenerationBodyPartData.isRegen(this.elementParent.bodyPart, this.damageType))
        {
            // The regeneration timer's x position is shifted by the bleeding and bandage flags
            // before the lookup.
            Component timer = CustomEffectsRender.getRegenerationTooltipComponent(this.elementParent.bodyPart, this.m_198029_(),
                    this.m_252754_() + CustomEffectsRender.getOffset(0, this.elementParent.bodyPart.getInstance().getTotalBleeding() > 0, BandagedBodyPartData.isBandaged(this.elementParent.bodyPart), false, false),
                    this.m_252907_(), this.isApplicableMed(), this.damageType);
            if(timer != null)
            {
                components.add(Component.m_237119_());
                components.add(Component.m_237115_("text.waynewmedicine.regen_duration2").m_130940_(ChatFormatting.GRAY).m_7220_(timer.m_6881_().m_130940_(ChatFormatting.AQUA)));
            }
        }
        return components;
    }

    /**
     * Runs inside the render method just before its first ModPackages.sendToServer call, so onUse
     * sees the state from before that packet is sent.
     */
    @Inject(method = "m_87963_", at = @At(value = "INVOKE", target = "Lnet/numayeah/wnhealth/network/packages/ModPackages;sendToServer(Ljava/lang/Object;)V", ordinal = 0, shift = At.Shift.BEFORE))
    private void renderWidgetOnUse(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks, CallbackInfo ci)
    {
        OnMedicineUse.onUse(this.damageType, this.parent, this.elementParent);
    }

    /**
     * Drawing before disableScissor keeps these icons clipped to the same region as the rest of
     * the row.
     */
    @Inject(method = "m_87963_", at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/systems/RenderSystem;disableScissor()V", shift = At.Shift.BEFORE))
    private void renderWidgetBandagedRender(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks, CallbackInfo ci) {
        CustomEffectsRender.renderBandaged(guiGraphics, this.elementParent.bodyPart, this.m_252754_(), this.m_252907_(), CustomEffectsRender.getOffset(0, this.isApplicableMed(), false, false, false), this.parent, this.damageType);
        // The regeneration offset moves past the bandage icon and the bleeding indicator when they
        // are present.
        CustomEffectsRender.renderRegen(guiGraphics, this.elementParent.bodyPart, this.m_252754_(), this.m_252907_(), CustomEffectsRender.getOffset(0, this.isApplicableMed(), BandagedBodyPartData.isBandaged(this.elementParent.bodyPart), this.elementParent.bodyPart.getInstance().getTotalBleeding() > 0, false),  this.damageType);
    }
}
