// Stand-in for wnhealth's HealthMenu: carries the item being applied.
package net.numayeah.wnhealth.screen.health;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class HealthMenu extends AbstractContainerMenu {
    public final Player player;

    public HealthMenu(Player player) {
        super(null, 0);
        this.player = player;
    }

    @Override
    public boolean m_6875_(Player player) { return player == this.player; }
}
