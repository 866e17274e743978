// Stand-in for wnhealth's HealingItemsUse: a healing item opens the health screen.
package net.numayeah.wnhealth.system.healing;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.numayeah.wnhealth.screen.health.HealthScreen;

public class HealingItemsUse {
    @SubscribeEvent
    public static void onItemUse(PlayerInteractEvent.RightClickItem event) {
        ItemStack stack = event.getItemStack();
        if (HealingItem.getHealingItem(stack.m_41720_()) == null) return;
        event.getEntity().m_21008_(event.getHand(), ItemStack.EMPTY);
        HealthScreen.open(event.getEntity(), stack);
    }
}
