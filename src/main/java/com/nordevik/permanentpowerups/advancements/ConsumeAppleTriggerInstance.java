/*
 * Holds one apple-consumption criterion, made of an optional player predicate and a tier read by
 * CODEC, and tests reported tiers against it.
 */
package com.nordevik.permanentpowerups.advancements;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;

public record ConsumeAppleTriggerInstance(
	Optional<ContextAwarePredicate> player, int tier
) implements SimpleCriterionTrigger.SimpleInstance {

	/**
	 * A missing "tier" field decodes to -1, the wildcard value that matches accepts.
	 */
	public static final Codec<ConsumeAppleTriggerInstance> CODEC = RecordCodecBuilder.create(instance ->
		instance.group(
			EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player")
				.forGetter(ConsumeAppleTriggerInstance::player),
			Codec.INT.optionalFieldOf("tier", -1)
				.forGetter(ConsumeAppleTriggerInstance::tier)
		).apply(instance, ConsumeAppleTriggerInstance::new)
	);

	public boolean matches(int actualTier) {
		// A stored tier of 2 matches only 2, while a stored -1 matches 2 and 3 alike.
		return this.tier == -1 || this.tier == actualTier;
	}
}
