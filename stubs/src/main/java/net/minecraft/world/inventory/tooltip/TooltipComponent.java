// Stand-in for Minecraft 1.20.1's TooltipComponent (stubs/): data for a non-text tooltip element.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}
