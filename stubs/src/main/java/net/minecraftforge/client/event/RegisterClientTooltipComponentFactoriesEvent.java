// Stand-in for Forge 47's RegisterClientTooltipComponentFactoriesEvent (stubs/): mods name the ClientTooltipComponent of each TooltipComponent.
package net.minecraftforge.client.event;

import java.util.function.Function;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraftforge.client.gui.ClientTooltipComponentManager;
import net.minecraftforge.eventbus.api.Event;

public class RegisterClientTooltipComponentFactoriesEvent extends Event {
    @SuppressWarnings("unchecked")
    public <T extends TooltipComponent> void register(Class<T> type, Function<? super T, ? extends ClientTooltipComponent> factory) {
        // A repeated type replaces its factory here; Forge throws IllegalArgumentException
        // instead.
        ClientTooltipComponentManager.factories().put(type, c -> factory.apply((T) c));
    }
}
