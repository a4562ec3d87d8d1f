package net.minecraft.advancements.critereon;

import com.mojang.serialization.Codec;

/** Stand-in for Minecraft's EntityPredicate. */
public final class EntityPredicate {

    /** Entity conditions are not modelled by the stand-in: a criterion that sets them fails to decode. */
    public static final Codec<ContextAwarePredicate> ADVANCEMENT_CODEC = json -> {
        throw new UnsupportedOperationException("entity predicates are not modelled by the stand-in");
    };
}
