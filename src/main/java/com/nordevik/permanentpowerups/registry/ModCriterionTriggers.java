/*
 * Registers the consume_apple advancement trigger through a deferred register in the
 * permanentpowerups namespace.
 */
package com.nordevik.permanentpowerups.registry;

import com.nordevik.permanentpowerups.advancements.ConsumeAppleTrigger;

import java.util.function.Supplier;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCriterionTriggers {

	private ModCriterionTriggers() {
	}

	public static final DeferredRegister<CriterionTrigger<?>> TRIGGER_TYPES =
		DeferredRegister.create(Registries.TRIGGER_TYPE, "permanentpowerups");

	/**
	 * Resolves to the registered ConsumeAppleTrigger instance only after TRIGGER_TYPES has
	 * performed its registration.
	 */
	public static final Supplier<ConsumeAppleTrigger> CONSUME_APPLE =
		TRIGGER_TYPES.register("consume_apple", ConsumeAppleTrigger::new);
}
