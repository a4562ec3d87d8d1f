package com.nordevik.permanentpowerups.capability;

/**
 * Tracks which permanent heart tiers a player has consumed (tiers 1..3).
 */
public interface IPlayerProgression {

    /**
     * Only tiers 1..3 are meaningful; other values never count as consumed.
     */
    boolean hasConsumed(int tier);

    void setConsumed(int tier, boolean consumed);

    /** Highest consumed tier (1..3), or 0 if none. */
    int getHighestTierConsumed();

    /**
     * Overwrites every tier, so tiers not consumed in other are cleared.
     */
    void copyFrom(IPlayerProgression other);
}
