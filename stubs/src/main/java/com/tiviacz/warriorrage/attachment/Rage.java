// Stand-in for Warrior Rage's Rage attachment: rage raises attack damage.
package com.tiviacz.warriorrage.attachment;

import net.minecraft.world.entity.player.Player;

public class Rage {
    private final Player player;
    private int level;
    private float attackDamageBonus;

    public Rage(Player player) { this.player = player; }

    public void startRage(int level) {
        this.level = level;
        addAttributes(player);
    }

    public void addAttributes(Player player) {
        if (!player.m_21224_()) attackDamageBonus = level;
    }
}
