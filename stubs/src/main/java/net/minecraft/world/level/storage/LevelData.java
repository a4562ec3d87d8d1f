package net.minecraft.world.level.storage;

/** Stand-in for Minecraft's LevelData. */
public interface LevelData {

    boolean m_5466_();
}
