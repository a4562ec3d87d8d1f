package net.minecraft.core;

/** Stand-in for Minecraft's Registry, named only in registry keys. */
public interface Registry<T> {
}
