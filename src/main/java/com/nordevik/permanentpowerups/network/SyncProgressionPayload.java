/*
 * Carries the consumed-tier bitmask from server to client as a single varint, identified by TYPE.
 */
package com.nordevik.permanentpowerups.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Serveur -> Client : synchronise le bitmask de progression (tiers consommes).
 * Le bit N-1 correspond au tier N, supporte jusqu'a 31 tiers.
 */
public record SyncProgressionPayload(int tierBitmask) implements CustomPacketPayload {

	/**
	 * Identifier that type() returns, which ties this payload to the sync_progression channel id.
	 */
	public static final CustomPacketPayload.Type<SyncProgressionPayload> TYPE =
		new CustomPacketPayload.Type<>(
			ResourceLocation.fromNamespaceAndPath("permanentpowerups", "sync_progression")
		);

	/**
	 * Encodes the mask as a VAR_INT: tiers 1 and 3 (0b101) fit in one byte, while a mask that
	 * reaches tier 31 (bit 30) takes five.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SyncProgressionPayload> STREAM_CODEC =
		StreamCodec.composite(
			ByteBufCodecs.VAR_INT, SyncProgressionPayload::tierBitmask,
			SyncProgressionPayload::new
		);

	@Override
	public Type<SyncProgressionPayload> type() {
		return TYPE;
	}
}
