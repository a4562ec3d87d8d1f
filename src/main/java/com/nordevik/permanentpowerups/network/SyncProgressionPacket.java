/*
 * Sends each tier's flag as one boolean with no length prefix. Encode writes tiers 1 through
 * TIER_COUNT in order, decode reads the same count back in the same order, and handle queues the
 * client-side update onto the main thread. Changing TIER_COUNT on only one side would misread
 * every later byte.
 */
package com.nordevik.permanentpowerups.network;

import com.nordevik.permanentpowerups.client.ClientPacketHandler;
import com.nordevik.permanentpowerups.util.Constants;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Pushes the per-tier consumed flags to a player's client. The flags are
 * indexed by tier (index 0 unused) and handed to
 * {@link ClientPacketHandler} on the client side.
 */
public class SyncProgressionPacket {

    /**
     * This is stored without copying, and it must hold at least TIER_COUNT + 1 entries or encode
     * throws on an index.
     */
    private final boolean[] consumed;

    public SyncProgressionPacket(boolean[] consumed) {
        this.consumed = consumed;
    }

    public static void encode(SyncProgressionPacket msg, FriendlyByteBuf buf) {
        for (int i = 1; i <= Constants.TIER_COUNT; i++) {
            buf.writeBoolean(msg.consumed[i]);
        }
    }

    public static SyncProgressionPacket decode(FriendlyByteBuf buf) {
        // The array is sized TIER_COUNT + 1 so tier numbers index it directly (3 tiers gives
        // length 4), and flags[0] stays false.
        boolean[] flags = new boolean[Constants.TIER_COUNT + 1];
        for (int i = 1; i <= Constants.TIER_COUNT; i++) {
            flags[i] = buf.readBoolean();
        }
        return new SyncProgressionPacket(flags);
    }

    public static void handle(SyncProgressionPacket msg, Supplier<NetworkEvent.Context> ctxSup) {
        NetworkEvent.Context ctx = ctxSup.get();
        // The nested supplier means ClientPacketHandler is only touched when running on the client
        // dist.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(
                Dist.CLIENT,
                () -> () -> ClientPacketHandler.handleSyncProgression(msg.consumed)));
        ctx.setPacketHandled(true);
    }
}
