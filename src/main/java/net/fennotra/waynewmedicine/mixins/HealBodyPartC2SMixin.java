/*
 * Redirects the stack shrink in the heal packet handler. BandageItem and PocketKnifeItem stacks
 * take one point of durability damage per use, and they are shrunk by the original amount only
 * once their damage reaches the maximum. All other items shrink as before.
 */
package net.fennotra.waynewmedicine.mixins;

import net.fennotra.waynewmedicine.items.custom.BandageItem;
import net.fennotra.waynewmedicine.items.custom.PocketKnifeItem;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.numayeah.wnhealth.network.packages.c2s.HealBodyPartC2S;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = HealBodyPartC2S.class, remap = false)
public class HealBodyPartC2SMixin {
    @Shadow  @Final private ItemStack itemStack;

    // Bandages and pocket knives lose durability instead of being consumed
    @Redirect(method = "lambda$handle$1",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;m_41774_(I)V"))
    private void redirectShrink(ItemStack instance, int amount)
    {
        if(instance.m_41720_() instanceof BandageItem || instance.m_41720_() instanceof PocketKnifeItem){
            // Uses a new random source and no player; for example, with maximum damage 10 and
            // current damage 9, this raises damage to 10, so the check below shrinks the stack.
            instance.m_220157_(1, RandomSource.m_216327_(), null);
            if(instance.m_41773_() >= instance.m_41776_()){
                instance.m_41774_(amount);
            }
        }
        else{
            instance.m_41774_(amount);
        }
    }
}
