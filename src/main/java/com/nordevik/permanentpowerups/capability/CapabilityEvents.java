/*
 * Forge event handlers that keep each player's progression capability attached to the player
 * entity and carried across entity changes. attachCapability gives every Player object one
 * PlayerProgressionProvider. onPlayerClone copies tier flags from the old entity to its
 * replacement and reapplies the health modifier. The respawn, login and dimension-change handlers
 * rebuild the modifier from the stored tiers and send the tiers to that player's client. The only
 * shared state is the per-entity capability; ProgressionUtil does the attribute and network work.
 */
package com.nordevik.permanentpowerups.capability;

import com.nordevik.permanentpowerups.util.Constants;
import com.nordevik.permanentpowerups.util.ModGameRules;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "permanentpowerups")
public final class CapabilityEvents {

    private CapabilityEvents() {
    }

    @SubscribeEvent
    public static void attachCapability(AttachCapabilitiesEvent<Entity> event) {
        // Always attach on players; onPlayerClone handles carrying data to the new entity.
        if (event.getObject() instanceof Player
                && !event.getCapabilities().containsKey(Constants.PLAYER_PROGRESSION_CAP_ID)) {
            event.addCapability(Constants.PLAYER_PROGRESSION_CAP_ID, new PlayerProgressionProvider());
        }
    }

    /**
     * Copies progression from the old player entity to the new one, unless the player died
     * and the keep-upgrades game rule is off, then reapplies the health bonus.
     */
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        Player oldPlayer = event.getOriginal();
        Player newPlayer = event.getEntity();

        // By the time the clone event fires, the old entity's capabilities are invalidated, so
        // getCapability would come back empty without reviving them; the finally block invalidates
        // them again even if the copy throws.
        oldPlayer.reviveCaps();
        try {
            // A clone not caused by death always keeps the tiers; a death clone keeps them only
            // when KEEP_PERMANENT_UPGRADES is on. If nothing is copied, the new entity keeps its
            // fresh, all-false progression.
            boolean keep = !event.isWasDeath()
                    || newPlayer.m_9236_().m_46469_().m_46207_(ModGameRules.KEEP_PERMANENT_UPGRADES);
            if (keep) {
                oldPlayer.getCapability(PlayerProgressionProvider.PLAYER_PROGRESSION_CAPABILITY).ifPresent(oldProg ->
                        newPlayer.getCapability(PlayerProgressionProvider.PLAYER_PROGRESSION_CAPABILITY).ifPresent(newProg ->
                                newProg.copyFrom(oldProg)));
            }
        } finally {
            oldPlayer.invalidateCaps();
        }

        // The new entity starts without the modifier, so it is rebuilt from whatever was copied;
        // with no tiers kept the bonus is zero and no modifier is added. Syncing to the client is
        // left to onPlayerRespawn.
        if (newPlayer instanceof ServerPlayer serverNew) {
            ProgressionUtil.getProgression(serverNew).ifPresent(prog ->
                    ProgressionUtil.applyHealthAttribute(serverNew, prog));
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // Reapplies the modifier and also syncs, so the client's copy matches the respawned
        // entity.
        if (event.getEntity() instanceof ServerPlayer player) {
            ProgressionUtil.getProgression(player).ifPresent(prog ->
                    ProgressionUtil.applyHealthAttributeAndSync(player, prog));
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // On login the client has no tier data yet, so it is sent along with the reapplied
        // modifier.
        if (event.getEntity() instanceof ServerPlayer player) {
            ProgressionUtil.getProgression(player).ifPresent(prog ->
                    ProgressionUtil.applyHealthAttributeAndSync(player, prog));
        }
    }

    /** Reapplies the stored bonus and syncs after a dimension change. */
    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ProgressionUtil.getProgression(player).ifPresent(prog ->
                    ProgressionUtil.applyHealthAttributeAndSync(player, prog));
        }
    }
}
