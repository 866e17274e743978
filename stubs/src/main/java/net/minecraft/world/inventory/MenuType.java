// Stand-in for Minecraft 1.20.1's MenuType (stubs/): only the type a menu is made with.
package net.minecraft.world.inventory;

public class MenuType<T extends AbstractContainerMenu> {
}
