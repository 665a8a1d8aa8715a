/*
 * Server-to-client payload with no fields. StaffCommand sends it, and the client handler answers
 * by opening the staff menu screen.
 */
package com.cyrivio.modmenu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record OpenMenuS2CPacket() implements CustomPacketPayload {
    public static final Type<OpenMenuS2CPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath(ModMenu.MODID, "open_menu")
    );

    /**
     * A unit codec writes no bytes and decodes to this one shared instance. That works only
     * because the record carries no data.
     */
    public static final StreamCodec<FriendlyByteBuf, OpenMenuS2CPacket> CODEC = StreamCodec.unit(
            new OpenMenuS2CPacket()
    );

    @Override
    public Type<OpenMenuS2CPacket> type() {
        return TYPE;
    }
}
