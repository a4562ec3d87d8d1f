package com.nordevik.permanentpowerups.events;

import com.nordevik.permanentpowerups.advancements.ConsumeAppleTrigger;

import net.minecraft.advancements.CriteriaTriggers;

/**
 * MOD-bus event handlers: these run once during mod setup/registration.
 */
public final class ModEventBusEvents {

    private ModEventBusEvents() {
    }

    /**
     * Registers our custom {@link ConsumeAppleTrigger}.
     */
    public static void registerCriteriaTriggers() {
        // Passes the shared INSTANCE, so the trigger fired when an apple is eaten is the one
        // registered here.
        CriteriaTriggers.m_10595_(ConsumeAppleTrigger.INSTANCE);
    }
}
