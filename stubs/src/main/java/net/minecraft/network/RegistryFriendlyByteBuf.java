package net.minecraft.network;

/** Stand-in for Minecraft 1.21's RegistryFriendlyByteBuf. */
public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
