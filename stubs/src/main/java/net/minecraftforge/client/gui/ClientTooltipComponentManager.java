// Stand-in for Forge 47's ClientTooltipComponentManager (stubs/): the factories turning a TooltipComponent into its ClientTooltipComponent.
package net.minecraftforge.client.gui;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public final class ClientTooltipComponentManager {
    private static final Map<Class<? extends TooltipComponent>, Function<TooltipComponent, ClientTooltipComponent>> FACTORIES = new LinkedHashMap<>();

    public static Map<Class<? extends TooltipComponent>, Function<TooltipComponent, ClientTooltipComponent>> factories() { return FACTORIES; }

    public static ClientTooltipComponent createClientTooltipComponent(TooltipComponent component) {
        Function<TooltipComponent, ClientTooltipComponent> factory = FACTORIES.get(component.getClass());
        // An unregistered type throws here; Forge's manager returns null and leaves the game's own
        // lookup to throw.
        if (factory == null) throw new IllegalArgumentException("Unknown TooltipComponent " + component.getClass().getName());
        return factory.apply(component);
    }
}
