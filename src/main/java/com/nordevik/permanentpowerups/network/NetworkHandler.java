/*
 * Owns the mod's one network channel and registers its sync packet as message 0. Client and server
 * each accept the other only when its protocol version string equals Constants.PROTOCOL_VERSION.
 * register must run before any packet is sent or received.
 */
package com.nordevik.permanentpowerups.network;

import com.nordevik.permanentpowerups.util.Constants;

import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkHandler {

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            Constants.rl("main"),
            () -> Constants.PROTOCOL_VERSION,
            Constants.PROTOCOL_VERSION::equals,
            Constants.PROTOCOL_VERSION::equals);

    private NetworkHandler() {
    }

    public static void register() {
        CHANNEL.registerMessage(0, SyncProgressionPacket.class,
                SyncProgressionPacket::encode, SyncProgressionPacket::decode, SyncProgressionPacket::handle);
    }
}
