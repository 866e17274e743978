// Stand-in for Minecraft 1.20.1's InventoryMenu (stubs/). Simplified layout: menu slot i is inventory slot i; no crafting grid.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class InventoryMenu extends AbstractContainerMenu {
    public final boolean active;
    private final Player owner;

    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        super(null, 0);
        this.active = active;
        this.owner = owner;
        for (int i = 0; i < inventory.m_6643_(); i++) m_38897_(new Slot(inventory, i, 8 + i % 9 * 18, 84 + i / 9 * 18));
    }

    /**
     * Vanilla returns true for any player.
     */
    @Override public boolean m_6875_(Player player) { return player == owner; }
}
