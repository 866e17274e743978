// Stand-in for Minecraft 1.20.1's ServerPlayer (stubs/): the player both sides share here (contract §1, §2).
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();

    public ServerPlayer(Level level) { super(level); }
}
