/*
 * Overrides the description list that a healing item builds from its healing map. If
 * WNMDescriptionManager returns a list, that list becomes the result. The four custom item types
 * always get an empty list instead.
 */
package net.fennotra.waynewmedicine.mixins;

import java.util.ArrayList;
import java.util.Map;

import net.fennotra.waynewmedicine.items.custom.BandagingItem;
import net.fennotra.waynewmedicine.items.custom.BleedingRemovingItem;
import net.fennotra.waynewmedicine.items.custom.InjectionItem;
import net.fennotra.waynewmedicine.items.custom.PocketKnifeItem;
import net.fennotra.waynewmedicine.overrides.WNMDescriptionManager;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.numayeah.wnhealth.system.damage.DamageType;
import net.numayeah.wnhealth.system.healing.HealData;
import net.numayeah.wnhealth.system.healing.HealingItem;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = HealingItem.class, remap = false)
public abstract class HealingItemsUseClientMixin
{
    @Shadow @Final private Map<DamageType, HealData> healing;
    @Shadow @Final private Item item;

    @Inject(method = "getDesc", at = @At("HEAD"), cancellable = true)
    private void overrideTooltip(CallbackInfoReturnable<ArrayList<Component>> cir)
    {
        ArrayList<Component> stats = WNMDescriptionManager.generateHealingItemDescription(this.healing, this.item);

        // Setting a return value at HEAD on a cancellable callback cancels the original getDesc;
        // if neither branch sets one, the original runs.
        if(stats != null){
            cir.setReturnValue(stats);
        }

        // This check runs after the one above, so for these item types the empty list replaces
        // even a non-null generated list.
        if(this.item instanceof BleedingRemovingItem || this.item instanceof BandagingItem || this.item instanceof InjectionItem || this.item instanceof PocketKnifeItem){
            cir.setReturnValue(new ArrayList<>());
        }
    }
}
