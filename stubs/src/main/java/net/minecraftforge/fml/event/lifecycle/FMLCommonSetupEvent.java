package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/** Stand-in for Forge's FMLCommonSetupEvent, posted on the mod bus. */
public class FMLCommonSetupEvent extends Event {

    /** The stand-in posts setup on the main thread, so queued work runs at once. */
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
