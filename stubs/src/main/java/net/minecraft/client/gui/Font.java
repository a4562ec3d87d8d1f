package net.minecraft.client.gui;

/** Stand-in for Minecraft's Font. The renderer is not rebuilt: a font has nothing to draw with. */
public class Font {
}
