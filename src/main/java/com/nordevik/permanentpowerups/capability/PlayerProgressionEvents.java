package com.nordevik.permanentpowerups.capability;

import com.nordevik.permanentpowerups.util.ModGameRules;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "permanentpowerups")
public final class PlayerProgressionEvents {

	private PlayerProgressionEvents() {
	}

	/**
	 * A la mort, reinitialise la progression du clone si la gamerule ne conserve pas
	 * les ameliorations, puis reapplique l'attribut de vie
	 */
	@SubscribeEvent
	public static void onPlayerClone(PlayerEvent.Clone event) {
		// Only deaths go on. Returning from the End also clones the player, and progression must
		// stay untouched then.
		if (!event.isWasDeath()) return;

		boolean keepUpgrades = event.getEntity().m_9236_().m_46469_()
				.m_46207_(ModGameRules.KEEP_PERMANENT_UPGRADES);

		// A fresh PlayerProgression on the new entity discards all earned tiers. This must run
		// before the health reapplication below, so the attribute reflects the reset state.
		if (!keepUpgrades) {
			ProgressionUtil.getProgression(event.getEntity()).ifPresent(prog -> prog.copyFrom(new PlayerProgression()));
		}

		if (event.getEntity() instanceof ServerPlayer serverPlayer) {
			// orElseThrow: a player without the progression capability fails here instead of
			// silently keeping stale health.
			IPlayerProgression progression = ProgressionUtil.getProgression(serverPlayer).resolve().orElseThrow();
			ProgressionUtil.applyHealthAttribute(serverPlayer, progression);
		}
	}

	/**
	 * Applique l'attribut de vie au respawn
	 */
	@SubscribeEvent
	public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
		// Respawn, login and dimension change each reapply the health attribute and resend the
		// tier bitmask to the client.
		if (event.getEntity() instanceof ServerPlayer serverPlayer) {
			IPlayerProgression progression = ProgressionUtil.getProgression(serverPlayer).resolve().orElseThrow();
			ProgressionUtil.applyHealthAttributeAndSync(serverPlayer, progression);
		}
	}

	/**
	 * Applique l'attribut de vie a la connexion du joueur
	 */
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		if (event.getEntity() instanceof ServerPlayer serverPlayer) {
			IPlayerProgression progression = ProgressionUtil.getProgression(serverPlayer).resolve().orElseThrow();
			ProgressionUtil.applyHealthAttributeAndSync(serverPlayer, progression);
		}
	}

	/**
	 * Applique l'attribut de vie au changement de dimension
	 */
	@SubscribeEvent
	public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (event.getEntity() instanceof ServerPlayer serverPlayer) {
			IPlayerProgression progression = ProgressionUtil.getProgression(serverPlayer).resolve().orElseThrow();
			ProgressionUtil.applyHealthAttributeAndSync(serverPlayer, progression);
		}
	}
}
