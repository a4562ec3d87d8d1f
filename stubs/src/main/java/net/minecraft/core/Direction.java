package net.minecraft.core;

/** Stand-in for Minecraft's Direction: the side a capability is asked for; no caller names one. */
public enum Direction {
}
