/*
 * Client-to-server payload naming a target player by UUID with a free-text reason. The server
 * handler registered for this type adds the target to the ban list and disconnects them. The codec
 * writes the UUID first, then the reason.
 */
package com.cyrivio.modmenu;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record BanPlayerC2SPacket(UUID targetUuid, String reason) implements CustomPacketPayload {
    public static final Type<BanPlayerC2SPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath(ModMenu.MODID, "ban_player")
    );

    /**
     * The reason is limited to 128 characters on both write and read, so the two limits must stay
     * equal. A longer reason makes encoding throw rather than get cut short.
     */
    public static final StreamCodec<FriendlyByteBuf, BanPlayerC2SPacket> CODEC = StreamCodec.of(
            (buf, pkt) -> { buf.writeUUID(pkt.targetUuid()); buf.writeUtf(pkt.reason(), 128); },
            buf -> new BanPlayerC2SPacket(buf.readUUID(), buf.readUtf(128))
    );

    @Override
    public Type<BanPlayerC2SPacket> type() {
        return TYPE;
    }
}
