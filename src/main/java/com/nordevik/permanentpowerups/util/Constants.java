package com.nordevik.permanentpowerups.util;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;

/**
 * Centralized constants for the mod.
 */
public final class Constants {

    /** The mod id. */
    public static final String MOD_ID = "permanentpowerups";

    /** Registry id for the Caramelized Apple item. */
    public static final String CARAMELIZED_APPLE_ID = "caramelized_apple";

    /** Registry id for the Blazed Golden Apple item. */
    public static final String BLAZED_GOLDEN_APPLE_ID = "blazed_golden_apple";

    /** Registry id for the Dragonized Golden Apple item. */
    public static final String DRAGONIZED_GOLDEN_APPLE_ID = "dragonized_golden_apple";

    /** Number of progression tiers (must stay in sync with the tier constants below). */
    public static final int TIER_COUNT = 3;

    /** Tier values for each item. Higher tiers require lower tiers to be consumed first. */
    public static final int TIER_CARAMELIZED = 1;
    /**
     * Tiers double as array indices for health bonuses and synced flags, so they must stay 1 to
     * TIER_COUNT with no gaps.
     */
    public static final int TIER_BLAZED = 2;
    /**
     * TIER_HEALTH_BONUS holds TIER_COUNT + 1 entries; for example tier 3 reads index 3, giving 8.
     */
    public static final int TIER_DRAGONIZED = 3;

    /** Health bonus granted on first consumption, indexed by tier (0 unused). */
    public static final float[] TIER_HEALTH_BONUS = {0f, 6f, 6f, 8f};
    /** Duration in ticks the item is held during consumption. */
    public static final int APPLE_USE_DURATION_TICKS = 60;
    /** Stable UUID for the permanent health attribute modifier. */
    public static final UUID HEALTH_MODIFIER_UUID =
            UUID.fromString("6b0f7f2a-9b1e-4a3c-8a1d-000000000001");

    /** Name of that modifier. */
    public static final String HEALTH_MODIFIER_NAME = MOD_ID + ":permanent_health_bonus";

    /** Network protocol version. */
    public static final String PROTOCOL_VERSION = "1";

    /** Registry id for the player progression capability. */
    public static final ResourceLocation PLAYER_PROGRESSION_CAP_ID =
            new ResourceLocation(MOD_ID, "player_progression");

    /** Build a {@link ResourceLocation} for a path inside this mod's namespace. */
    public static ResourceLocation rl(String path) {
        // For example, rl("x") gives permanentpowerups:x.
        return new ResourceLocation(MOD_ID, path);
    }

    private Constants() {
    }
}
