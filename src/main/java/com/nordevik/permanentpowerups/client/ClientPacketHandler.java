/*
 * Copies the tier flags received from the server into the local player's progression capability on
 * the client side.
 */
package com.nordevik.permanentpowerups.client;

import com.nordevik.permanentpowerups.capability.ProgressionUtil;
import com.nordevik.permanentpowerups.util.Constants;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

/**
 * Client-side packet handlers.
 */
public final class ClientPacketHandler {

    private ClientPacketHandler() {
    }

    public static void handleSyncProgression(boolean[] consumed) {
        // If there is no local player, for example before a world is joined, the update is
        // dropped.
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return;
        }
        ProgressionUtil.getProgression(player).ifPresent(prog -> {
            for (int tier = 1; tier <= Constants.TIER_COUNT; tier++) {
                // Reads consumed[1..TIER_COUNT], so the array must have at least TIER_COUNT + 1
                // entries; index 0 is ignored.
                prog.setConsumed(tier, consumed[tier]);
            }
        });
    }
}
