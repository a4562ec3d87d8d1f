package com.nordevik.permanentpowerups.network;

import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Handler reseau S -> C : applique le bitmask recu dans le cache client.
 */
public final class ClientProgressionHandler {

	private ClientProgressionHandler() {
	}

	public static void handle(SyncProgressionPayload payload, IPayloadContext context) {
		// enqueueWork defers the write from the network thread to the main client thread.
		context.enqueueWork(() -> ClientProgressionCache.set(payload.tierBitmask()));
	}
}
