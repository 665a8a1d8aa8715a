package com.cyrivio.modmenu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Client-to-server payload holding one int game-mode id. The server handler maps the id through
 * GameType.byId and applies the result to the sender.
 */
public record ChangeGamemodeC2SPacket(int gameModeId) implements CustomPacketPayload {
    public static final Type<ChangeGamemodeC2SPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath(ModMenu.MODID, "change_gamemode")
    );

    /**
     * The id goes over the wire as a plain four-byte int. No range check happens here, so any
     * value reaches GameType.byId on the server.
     */
    public static final StreamCodec<FriendlyByteBuf, ChangeGamemodeC2SPacket> CODEC = StreamCodec.of(
            (buf, pkt) -> buf.writeInt(pkt.gameModeId()),
            buf -> new ChangeGamemodeC2SPacket(buf.readInt())
    );

    @Override
    public Type<ChangeGamemodeC2SPacket> type() {
        return TYPE;
    }
}
