package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Forge's NamedGuiOverlay. */
public record NamedGuiOverlay(ResourceLocation id) {
}
