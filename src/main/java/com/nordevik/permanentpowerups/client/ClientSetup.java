/*
 * Client setup entry point. init receives the setup event but currently does nothing with it.
 */
package com.nordevik.permanentpowerups.client;

import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public final class ClientSetup {

    private ClientSetup() {
    }

    public static void init(FMLClientSetupEvent event) {
        // Client-only initialization goes here.
    }
}
