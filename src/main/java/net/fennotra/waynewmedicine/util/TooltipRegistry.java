/*
 * Registers, on the client's mod bus, the factory that turns each WNMTooltip into a
 * ClientWNMTooltip for drawing.
 */
package net.fennotra.waynewmedicine.util;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "waynewmedicine", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TooltipRegistry {
    @SubscribeEvent
    public static void register(RegisterClientTooltipComponentFactoriesEvent event) {
        // Without this mapping, a WNMTooltip element has no client renderer.
        event.register(WNMTooltip.class, ClientWNMTooltip::new);
    }
}
