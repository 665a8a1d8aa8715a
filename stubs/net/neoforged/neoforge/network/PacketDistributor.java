// Stand-in of the game for ModMenu, not its code.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) {
        deliver(PayloadRegistrar.TO_SERVER, payload, Minecraft.getInstance().player.serverPlayer);
    }

    /** Only the local client's player has a client here. */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        LocalPlayer client = Minecraft.getInstance().player;
        if (client != null && client.serverPlayer == player) {
            deliver(PayloadRegistrar.TO_CLIENT, payload, client);
        } else {
            System.out.println(player.getGameProfile().getName() + " has no client here; " + payload.type().id() + " dropped");
        }
    }

    /** Encodes the payload with its registered codec and hands a freshly decoded one to the receiving side. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void deliver(Map<CustomPacketPayload.Type<?>, PayloadRegistrar.Handler<?>> handlers,
                                CustomPacketPayload payload, Player receiver) {
        PayloadRegistrar.Handler registered = handlers.get(payload.type());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        registered.codec().encode(buf, payload);
        registered.handler().accept(registered.codec().decode(buf), (IPayloadContext) () -> receiver);
    }
}
