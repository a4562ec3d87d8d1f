/*
 * Registers IPlayerProgression as a capability type during Forge's capability registration event
 * on the mod bus, before any player can be given it.
 */
package com.nordevik.permanentpowerups.capability;

import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "permanentpowerups", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class CapabilityRegistration {

    private CapabilityRegistration() {
    }

    @SubscribeEvent
    public static void registerCapability(RegisterCapabilitiesEvent event) {
        event.register(IPlayerProgression.class);
    }
}
