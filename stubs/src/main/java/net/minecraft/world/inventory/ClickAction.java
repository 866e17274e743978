// Stand-in for Minecraft 1.20.1's ClickAction (stubs/): left (PRIMARY) or right (SECONDARY) click.
package net.minecraft.world.inventory;

public enum ClickAction {
    PRIMARY, SECONDARY
}
