/*
 * Forge capability provider that holds one PlayerProgression for the player it is attached to.
 * getCapability hands it out only for the progression capability key. The NBT methods pass
 * straight through to the progression's own serialization, so its state is written and read with
 * the player's data.
 */
package com.nordevik.permanentpowerups.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/** Attaches one PlayerProgression to a player and saves it with the player. */
public class PlayerProgressionProvider implements ICapabilitySerializable<CompoundTag> {

    public static final Capability<IPlayerProgression> PLAYER_PROGRESSION_CAPABILITY =
            CapabilityManager.get(new CapabilityToken<>() {
            });

    private final PlayerProgression progression = new PlayerProgression();
    /**
     * Wraps the single field, so every lookup through this provider reaches the same progression
     * object.
     */
    private final LazyOptional<IPlayerProgression> optional = LazyOptional.of(() -> progression);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Any other capability gets an empty optional; the side argument plays no part.
        return cap == PLAYER_PROGRESSION_CAPABILITY ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        return progression.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        progression.deserializeNBT(tag);
    }
}
