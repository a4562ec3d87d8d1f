package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

/** Stand-in for Forge's PacketDistributor. */
public final class PacketDistributor<T> {

    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    /** The stand-in has one client connection, so every target is that client. */
    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget();
    }

    public static final class PacketTarget {
    }
}
