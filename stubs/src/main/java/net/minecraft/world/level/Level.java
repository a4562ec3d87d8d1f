package net.minecraft.world.level;

import net.minecraft.world.level.storage.LevelData;

/** Stand-in for a Minecraft level (a world) on the server or the client. */
public class Level {

    public final boolean f_46443_;
    private final boolean hardcore;
    private final GameRules gameRules = new GameRules();

    public Level(boolean isClientSide, boolean hardcore) {
        this.f_46443_ = isClientSide;
        this.hardcore = hardcore;
    }

    public GameRules m_46469_() {
        return gameRules;
    }

    public LevelData m_6106_() {
        return () -> hardcore;
    }
}
