/*
 * Advancement criterion trigger reached through one static instance. trigger(player, tier) passes
 * the superclass a predicate, so each criterion instance listening for that player whose matches
 * accepts the tier is completed. The codec turns a criterion's JSON conditions into those
 * instances.
 */
package com.nordevik.permanentpowerups.advancements;

import com.mojang.serialization.Codec;
import com.nordevik.permanentpowerups.util.Constants;

import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/** Advancement trigger permanentpowerups:consume_apple, fired when an apple's tier is recorded. */
public class ConsumeAppleTrigger extends SimpleCriterionTrigger<ConsumeAppleTriggerInstance> {

    public static final ConsumeAppleTrigger INSTANCE = new ConsumeAppleTrigger();

    @Override
    public ResourceLocation getId() {
        return Constants.rl("consume_apple");
    }

    @Override
    public Codec<ConsumeAppleTriggerInstance> codec() {
        return ConsumeAppleTriggerInstance.CODEC;
    }

    public void trigger(ServerPlayer player, int tier) {
        this.trigger(player, instance -> instance.matches(tier));
    }
}
