/*
 * Stores one consumed flag per heart tier and saves it to NBT. The array is indexed directly by
 * tier number. Tiers outside 1..TIER_COUNT read as false, and writes to them are ignored. Each
 * flag is saved under its own "tier_N" key.
 */
package com.nordevik.permanentpowerups.capability;

import com.nordevik.permanentpowerups.util.Constants;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

public class PlayerProgression implements IPlayerProgression, INBTSerializable<CompoundTag> {

    /**
     * The array has TIER_COUNT + 1 slots so a tier number can be used as its index; slot 0 is
     * never read or written.
     */
    private final boolean[] consumed = new boolean[Constants.TIER_COUNT + 1];

    @Override
    public boolean hasConsumed(int tier) {
        if (tier < 1 || tier > Constants.TIER_COUNT) {
            return false;
        }
        return consumed[tier];
    }

    @Override
    public void setConsumed(int tier, boolean value) {
        if (tier < 1 || tier > Constants.TIER_COUNT) {
            return;
        }
        consumed[tier] = value;
    }

    @Override
    public int getHighestTierConsumed() {
        // Returns the largest consumed index, not a count. For example, with tiers 1 and 3
        // consumed and tier 2 not, the result is 3.
        int highest = 0;
        for (int tier = 1; tier <= Constants.TIER_COUNT; tier++) {
            if (consumed[tier]) {
                highest = tier;
            }
        }
        return highest;
    }

    @Override
    public void copyFrom(IPlayerProgression other) {
        for (int tier = 1; tier <= Constants.TIER_COUNT; tier++) {
            // Goes through setConsumed, so the same range check applies to what is copied.
            setConsumed(tier, other.hasConsumed(tier));
        }
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        for (int tier = 1; tier <= Constants.TIER_COUNT; tier++) {
            // These key names must match the ones deserializeNBT reads back.
            tag.m_128379_("tier_" + tier, consumed[tier]);
        }
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        for (int tier = 1; tier <= Constants.TIER_COUNT; tier++) {
            consumed[tier] = tag.m_128471_("tier_" + tier);
        }
    }
}
