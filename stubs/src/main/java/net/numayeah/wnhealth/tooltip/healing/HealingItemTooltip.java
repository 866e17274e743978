// Stand-in for wnhealth's HealingItemTooltip.
package net.numayeah.wnhealth.tooltip.healing;

import com.mojang.datafixers.util.Either;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.numayeah.wnhealth.system.healing.HealingItem;

public record HealingItemTooltip(HealingItem healingItem) implements TooltipComponent {
    public HealingItem getHealingItem() { return healingItem; }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        HealingItem healingItem = HealingItem.getHealingItem(event.getItemStack().m_41720_());
        if (healingItem != null) event.getToolTip().addAll(healingItem.getDesc());
    }

    @SubscribeEvent
    public static void onGatherComponents(RenderTooltipEvent.GatherComponents event) {
        HealingItem healingItem = HealingItem.getHealingItem(event.getItemStack().m_41720_());
        if (healingItem != null) event.getTooltipElements().add(Either.right(new HealingItemTooltip(healingItem)));
    }
}
