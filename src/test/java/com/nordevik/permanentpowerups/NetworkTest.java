/*
 * Checks both sync message forms. One is the boolean-array packet decoded and handled onto the
 * local player's capability. The other is an int bitmask payload read into a static client cache,
 * including how the cache treats tiers outside its range.
 */
package com.nordevik.permanentpowerups;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nordevik.permanentpowerups.capability.IPlayerProgression;
import com.nordevik.permanentpowerups.capability.ProgressionUtil;
import com.nordevik.permanentpowerups.network.ClientProgressionCache;
import com.nordevik.permanentpowerups.network.ClientProgressionHandler;
import com.nordevik.permanentpowerups.network.SyncProgressionPacket;
import com.nordevik.permanentpowerups.network.SyncProgressionPayload;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;
import org.junit.jupiter.api.Test;

class NetworkTest {

    @Test
    void syncPacketCarriesEachTierFlagToTheLocalPlayer() throws Exception {
        ExampleSession.load();
        ExampleSession.join(new Level(false, false));
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        // Array index i stands for tier i: the asserts below read indices 1 and 3 as consumed and
        // 2 as not.
        SyncProgressionPacket.encode(new SyncProgressionPacket(new boolean[] {false, true, false, true}), buffer);
        assertEquals(3, buffer.readableBytes());

        SyncProgressionPacket.handle(SyncProgressionPacket.decode(buffer), NetworkEvent.Context::new);
        IPlayerProgression client = ProgressionUtil.getProgression(Minecraft.m_91087_().f_91074_).resolve().orElseThrow();
        assertTrue(client.hasConsumed(1));
        assertFalse(client.hasConsumed(2));
        assertTrue(client.hasConsumed(3));
    }

    @Test
    void payloadRoundTripFillsTheClientCache() {
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        // 0b101 gives tiers 1 and 3, so tier t reads bit t-1; the whole payload takes one byte.
        SyncProgressionPayload.STREAM_CODEC.encode(buffer, new SyncProgressionPayload(0b101));
        assertEquals(1, buffer.readableBytes());
        // Runnable::run does the handler's work at once instead of queueing it.
        ClientProgressionHandler.handle(SyncProgressionPayload.STREAM_CODEC.decode(buffer), Runnable::run);
        assertTrue(ClientProgressionCache.hasConsumed(1));
        assertFalse(ClientProgressionCache.hasConsumed(2));
        // The argument caps the search. Limit 3 finds tier 3; limit 2 skips the missing tier 2 and
        // gives 1.
        assertEquals(3, ClientProgressionCache.getHighestTierConsumed(3));
        assertEquals(1, ClientProgressionCache.getHighestTierConsumed(2));

        // Tiers outside 1..31 never read as consumed, even with every bit set.
        ClientProgressionCache.set(-1);
        assertTrue(ClientProgressionCache.hasConsumed(31));
        assertFalse(ClientProgressionCache.hasConsumed(0));
        assertFalse(ClientProgressionCache.hasConsumed(33));
    }
}
