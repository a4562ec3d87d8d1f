/*
 * Registers one custom advancement trigger, ConsumeAppleTrigger, in the game's trigger-type
 * registry through a deferred register.
 */
package com.nordevik.permanentpowerups.registry;

import com.nordevik.permanentpowerups.advancements.ConsumeAppleTrigger;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCriteriaTriggers {

	private ModCriteriaTriggers() {
	}

	/**
	 * Entries get the permanentpowerups namespace, so the trigger below is keyed
	 * permanentpowerups:consume_apple.
	 */
	public static final DeferredRegister<CriterionTrigger<?>> TRIGGER_TYPES = DeferredRegister
			.create(Registries.TRIGGER_TYPE, "permanentpowerups");

	/**
	 * The holder is bound only once registration runs, so reading its value earlier throws.
	 */
	public static final DeferredHolder<CriterionTrigger<?>, ConsumeAppleTrigger> CONSUME_APPLE = TRIGGER_TYPES.register("consume_apple", ConsumeAppleTrigger::new);
	
}
