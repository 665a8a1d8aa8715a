// Stand-in of the game for ModMenu, not its code.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PayloadRegistrar {
    public static final Map<CustomPacketPayload.Type<?>, Handler<?>> TO_CLIENT = new HashMap<>();
    public static final Map<CustomPacketPayload.Type<?>, Handler<?>> TO_SERVER = new HashMap<>();

    public record Handler<T extends CustomPacketPayload>(StreamCodec<FriendlyByteBuf, T> codec,
                                                          BiConsumer<T, IPayloadContext> handler) {}

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
            StreamCodec<FriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
        // Registering a type again replaces its handler here and in playToServer, where NeoForge
        // rejects a duplicate.
        TO_CLIENT.put(type, new Handler<>(codec, handler));
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<FriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
        TO_SERVER.put(type, new Handler<>(codec, handler));
        return this;
    }
}
