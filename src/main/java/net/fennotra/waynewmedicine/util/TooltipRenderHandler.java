/*
 * Inserts a WNMTooltip element into the rendered tooltip of two items on the client. The element
 * names the damage type whose icon ClientWNMTooltip then draws.
 */
package net.fennotra.waynewmedicine.util;

import com.mojang.datafixers.util.Either;

import java.util.List;

import net.fennotra.waynewmedicine.items.ModItems;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.numayeah.wnhealth.system.damage.DamageType;

@Mod.EventBusSubscriber(modid = "waynewmedicine", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class TooltipRenderHandler {
    @SubscribeEvent
    public static void onGatherComponents(RenderTooltipEvent.GatherComponents event) {
        if (event.getItemStack().m_150930_(ModItems.FIZZY_CANDY.get())) {
            List<Either<FormattedText, TooltipComponent>> elements = event.getTooltipElements();
            // Index 1 places the element after the first tooltip element, and Either.right marks
            // it as a component rather than text.
            elements.add(1, Either.right(new WNMTooltip(DamageType.byName("drown"))));
        } else if (event.getItemStack().m_150930_(ModItems.POCKET_KNIFE.get())) {
            List<Either<FormattedText, TooltipComponent>> elements = event.getTooltipElements();
            // The pocket knife gets the bleed_making type; other items get no icon.
            elements.add(1, Either.right(new WNMTooltip(DamageType.byName("bleed_making"))));
        }
    }
}
