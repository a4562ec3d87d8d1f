package net.minecraft.client.gui;

/** Stand-in for Minecraft's Gui: counts the ticks the host runs. */
public class Gui {

    private int tickCount;

    public void tick() {
        tickCount++;
    }

    public int m_93079_() {
        return tickCount;
    }
}
