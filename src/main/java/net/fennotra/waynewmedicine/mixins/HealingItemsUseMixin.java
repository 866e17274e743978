/*
 * Runs before the health mod handles a right-click item use and lets OnMedicineUse decide whether
 * the health screen should open.
 */
package net.fennotra.waynewmedicine.mixins;

import net.fennotra.waynewmedicine.overrides.OnMedicineUse;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.numayeah.wnhealth.system.healing.HealingItemsUse;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = HealingItemsUse.class, remap = false)
public class HealingItemsUseMixin
{
    @Inject(method = "onItemUse", at = @At("HEAD"), cancellable = true)
    private static void cancelTorchOpen(PlayerInteractEvent.RightClickItem event, CallbackInfo ci)
    {
        // On true, the Forge event is marked cancelled and the original onItemUse body is skipped.
        if(OnMedicineUse.cancelScreenOpening(event))
        {
            event.setCanceled(true);
            ci.cancel();
        }
    }
}
