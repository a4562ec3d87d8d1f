package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Stand-in for a player on the server. */
public class ServerPlayer extends Player {

    public ServerPlayer(Level level) {
        super(level);
    }
}
