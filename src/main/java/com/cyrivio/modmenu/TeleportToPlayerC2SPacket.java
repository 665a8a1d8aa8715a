/*
 * Client-to-server payload naming one player by UUID. The server handler moves the sender to that
 * player's position, dimension and facing.
 */
package com.cyrivio.modmenu;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record TeleportToPlayerC2SPacket(UUID targetUuid) implements CustomPacketPayload {
    public static final Type<TeleportToPlayerC2SPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath(ModMenu.MODID, "teleport_to_player")
    );

    /**
     * The UUID is written as two longs and read back in the same order, so the payload is always
     * sixteen bytes.
     */
    public static final StreamCodec<FriendlyByteBuf, TeleportToPlayerC2SPacket> CODEC = StreamCodec.of(
            (buf, pkt) -> buf.writeUUID(pkt.targetUuid()),
            buf -> new TeleportToPlayerC2SPacket(buf.readUUID())
    );

    @Override
    public Type<TeleportToPlayerC2SPacket> type() {
        return TYPE;
    }
}
