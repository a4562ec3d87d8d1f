package com.mojang.blaze3d.systems;

/** Stand-in for Blaze3D's RenderSystem. The renderer is not rebuilt: blending does nothing here. */
public final class RenderSystem {

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }
}
