package net.minecraft.client;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;

/** Stand-in for the game client: one instance, whose player and level the host sets. */
public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public final Gui f_91065_ = new Gui();
    public Level f_91073_;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
