package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for Minecraft's GuiGraphics. The renderer is not rebuilt: each blit and string is
 * recorded instead of drawn, and a blit fails when its texture is not on the class path.
 */
public class GuiGraphics {

    public record Blit(ResourceLocation texture, int x, int y) {
    }

    public final List<Blit> blits = new ArrayList<>();
    public final List<String> strings = new ArrayList<>();
    private final int width;
    private final int height;

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int m_280182_() {
        return width;
    }

    public int m_280206_() {
        return height;
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        String path = "assets/" + texture.getNamespace() + "/" + texture.getPath();
        if (GuiGraphics.class.getClassLoader().getResource(path) == null) {
            throw new IllegalStateException("Missing texture " + path);
        }
        blits.add(new Blit(texture, x, y));
    }

    public void drawString(Font font, String text, int x, int y, int color) {
        strings.add(text);
    }
}
