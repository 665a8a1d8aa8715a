/*
 * Client-to-server payload with no fields. Its handler asks InventoryManager to put back the
 * sender's saved inventory, after checking permission level 2.
 */
package com.cyrivio.modmenu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record RestoreInventoryC2SPacket() implements CustomPacketPayload {
    public static final Type<RestoreInventoryC2SPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath(ModMenu.MODID, "restore_inventory")
    );

    /**
     * The unit codec sends no bytes, so the payload's type alone carries the whole request.
     */
    public static final StreamCodec<FriendlyByteBuf, RestoreInventoryC2SPacket> CODEC = StreamCodec.unit(
            new RestoreInventoryC2SPacket()
    );

    @Override
    public Type<RestoreInventoryC2SPacket> type() {
        return TYPE;
    }
}
