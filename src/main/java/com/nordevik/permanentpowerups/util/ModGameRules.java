package com.nordevik.permanentpowerups.util;

import net.minecraft.world.level.GameRules;

public final class ModGameRules {

    /** Keeps consumed tiers through death, as keepInventory keeps items; off by default. */
    public static final GameRules.Key<GameRules.BooleanValue> KEEP_PERMANENT_UPGRADES = GameRules.register(
            "keepPermanentUpgrades", GameRules.Category.PLAYER, GameRules.BooleanValue.create(false));

    private ModGameRules() {
    }

    /** Loads this class, which registers the rule above. */
    public static void register() {
    }
}
