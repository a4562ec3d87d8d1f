package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Forge's VanillaGuiOverlay. */
public enum VanillaGuiOverlay {
    PLAYER_HEALTH("player_health");

    private final ResourceLocation id;

    VanillaGuiOverlay(String path) {
        this.id = new ResourceLocation("minecraft", path);
    }

    public ResourceLocation id() {
        return id;
    }

    public NamedGuiOverlay type() {
        // Built anew here; the game looks up the registered overlay.
        return new NamedGuiOverlay(id);
    }
}
