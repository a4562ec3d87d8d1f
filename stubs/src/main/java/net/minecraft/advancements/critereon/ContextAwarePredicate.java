package net.minecraft.advancements.critereon;

/** Stand-in for Minecraft's ContextAwarePredicate; see EntityPredicate.ADVANCEMENT_CODEC. */
public final class ContextAwarePredicate {
}
