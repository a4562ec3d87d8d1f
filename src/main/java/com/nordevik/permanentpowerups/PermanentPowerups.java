package com.nordevik.permanentpowerups;

import com.nordevik.permanentpowerups.client.ClientSetup;
import com.nordevik.permanentpowerups.events.ModEventBusEvents;
import com.nordevik.permanentpowerups.network.NetworkHandler;
import com.nordevik.permanentpowerups.registry.ModCreativeTabs;
import com.nordevik.permanentpowerups.registry.ModItems;
import com.nordevik.permanentpowerups.util.Constants;
import com.nordevik.permanentpowerups.util.ModGameRules;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(Constants.MOD_ID)
public final class PermanentPowerups {

    public PermanentPowerups() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(modBus);
        ModCreativeTabs.TABS.register(modBus);
        // Registered while the mod is constructed, so the rule exists before any level does.
        ModGameRules.register();
        modBus.addListener(this::commonSetup);
        modBus.addListener(ClientSetup::init);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // Setup runs in parallel across mods; the channel and the trigger registry are not
        // thread-safe, so both are registered on the main thread.
        event.enqueueWork(() -> {
            NetworkHandler.register();
            ModEventBusEvents.registerCriteriaTriggers();
        });
    }
}
