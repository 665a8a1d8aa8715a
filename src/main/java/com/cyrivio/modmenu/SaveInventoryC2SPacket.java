/*
 * Client-to-server payload with no fields. Its handler, after checking permission level 2, stores
 * and clears the sender's inventory through InventoryManager.
 */
package com.cyrivio.modmenu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SaveInventoryC2SPacket() implements CustomPacketPayload {
    public static final Type<SaveInventoryC2SPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath(ModMenu.MODID, "save_inventory")
    );

    /**
     * The unit codec writes nothing and always decodes to one shared empty instance.
     */
    public static final StreamCodec<FriendlyByteBuf, SaveInventoryC2SPacket> CODEC = StreamCodec.unit(
            new SaveInventoryC2SPacket()
    );

    @Override
    public Type<SaveInventoryC2SPacket> type() {
        return TYPE;
    }
}
