/*
 * Helpers around the progression capability. getProgression looks up a player's progression.
 * applyHealthAttribute turns the consumed tiers into a single max-health modifier. syncToClient
 * sends the tier flags to the owning client. applyHealthAttributeAndSync runs the first two in
 * order.
 */
package com.nordevik.permanentpowerups.capability;

import com.nordevik.permanentpowerups.network.NetworkHandler;
import com.nordevik.permanentpowerups.network.SyncProgressionPacket;
import com.nordevik.permanentpowerups.util.Constants;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.network.PacketDistributor;

public final class ProgressionUtil {

    private ProgressionUtil() {
    }

    public static LazyOptional<IPlayerProgression> getProgression(Player player) {
        return player.getCapability(PlayerProgressionProvider.PLAYER_PROGRESSION_CAPABILITY);
    }

    /**
     * Recomputes the permanent health modifier on the player from consumed tiers.
     * Safe to call repeatedly; uses a fixed UUID + ADDITION operation.
     */
    public static void applyHealthAttribute(ServerPlayer player, IPlayerProgression progression) {
        AttributeInstance attr = player.m_21051_(Attributes.f_22276_);
        // A player without this attribute gets no modifier and no error.
        if (attr == null) {
            return;
        }

        // Adds up every consumed tier's bonus, not just the highest one. For example, tiers 1 and
        // 2 give TIER_HEALTH_BONUS[1] + TIER_HEALTH_BONUS[2]. TIER_HEALTH_BONUS must have entries
        // up to index TIER_COUNT.
        float bonus = 0.0f;
        for (int tier = 1; tier <= Constants.TIER_COUNT; tier++) {
            if (progression.hasConsumed(tier)) {
                bonus += Constants.TIER_HEALTH_BONUS[tier];
            }
        }

        // Removing any modifier under the fixed UUID first means each call replaces the bonus
        // instead of stacking it, so at most one modifier from this code is present.
        if (attr.m_22111_(Constants.HEALTH_MODIFIER_UUID) != null) {
            attr.m_22120_(Constants.HEALTH_MODIFIER_UUID);
        }
        // A zero bonus adds nothing, so a player whose tiers are all cleared ends up with no
        // modifier.
        if (bonus > 0.0f) {
            attr.m_22125_(new AttributeModifier(
                    Constants.HEALTH_MODIFIER_UUID,
                    Constants.HEALTH_MODIFIER_NAME,
                    bonus,
                    AttributeModifier.Operation.ADDITION));
        }
    }

    public static void syncToClient(ServerPlayer player, IPlayerProgression progression) {
        // Uses the same tier-indexed layout as PlayerProgression, with slot 0 unused, because
        // ClientPacketHandler reads it by tier number.
        boolean[] consumed = new boolean[Constants.TIER_COUNT + 1];
        for (int tier = 1; tier <= Constants.TIER_COUNT; tier++) {
            consumed[tier] = progression.hasConsumed(tier);
        }
        // PacketDistributor.PLAYER sends only to this player's connection.
        NetworkHandler.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new SyncProgressionPacket(consumed));
    }

    public static void applyHealthAttributeAndSync(ServerPlayer player, IPlayerProgression progression) {
        applyHealthAttribute(player, progression);
        syncToClient(player, progression);
    }
}
