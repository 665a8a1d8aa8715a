/*
 * Registers the mod's payload types with their codecs and handlers under version "1". Each
 * server-bound handler defers its work to the main thread and checks that the sender is a
 * ServerPlayer with permission level 2, or 3 for bans. It then acts either on the sender or on an
 * online player looked up by UUID. The two send helpers wrap PacketDistributor for each direction.
 */
package com.cyrivio.modmenu;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.UserBanListEntry;
import net.minecraft.world.level.GameType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketHandler {

    public static void register(IEventBus modEventBus) {
        // Called from ModMenu's constructor so the payloads are registered when the mod bus fires
        // RegisterPayloadHandlersEvent.
        modEventBus.addListener(PacketHandler::onRegisterPayloads);
    }

    private static void onRegisterPayloads(final RegisterPayloadHandlersEvent event) {
        // Both sides register payloads under this version string, so a peer registering a
        // different string is treated as incompatible for these payloads.
        final PayloadRegistrar registrar = event.registrar("1");

        registrar.playToClient(
                OpenMenuS2CPacket.TYPE, OpenMenuS2CPacket.CODEC,
                (pkt, ctx) -> ctx.enqueueWork(() -> ClientHooks.openMenu())
        );

        registrar.playToServer(
                SaveInventoryC2SPacket.TYPE, SaveInventoryC2SPacket.CODEC,
                (pkt, ctx) -> ctx.enqueueWork(() -> {
                    var player = ctx.player();
                    // The permission check is repeated for each packet because a client can send
                    // these payloads without ever running /staff.
                    if (player instanceof ServerPlayer sp && sp.hasPermissions(2)) {
                        InventoryManager.saveInventory(sp);
                    }
                })
        );

        registrar.playToServer(
                RestoreInventoryC2SPacket.TYPE, RestoreInventoryC2SPacket.CODEC,
                (pkt, ctx) -> ctx.enqueueWork(() -> {
                    var player = ctx.player();
                    if (player instanceof ServerPlayer sp && sp.hasPermissions(2)) {
                        InventoryManager.restoreInventory(sp);
                    }
                })
        );

        registrar.playToServer(
                ChangeGamemodeC2SPacket.TYPE, ChangeGamemodeC2SPacket.CODEC,
                (pkt, ctx) -> ctx.enqueueWork(() -> {
                    var player = ctx.player();
                    if (player instanceof ServerPlayer sp && sp.hasPermissions(2)) {
                        sp.setGameMode(GameType.byId(pkt.gameModeId()));
                    }
                })
        );

        registrar.playToServer(
                TeleportToPlayerC2SPacket.TYPE, TeleportToPlayerC2SPacket.CODEC,
                (pkt, ctx) -> ctx.enqueueWork(() -> {
                    var player = ctx.player();
                    if (player instanceof ServerPlayer sp && sp.hasPermissions(2)) {
                        // getPlayer returns null when no player with that UUID is online, so an
                        // offline target makes the request do nothing.
                        ServerPlayer target = sp.getServer().getPlayerList().getPlayer(pkt.targetUuid());
                        if (target != null) {
                            // Passing the target's level lets the teleport cross dimensions, and
                            // the target's yaw and pitch are copied too.
                            sp.teleportTo(target.serverLevel(), target.getX(), target.getY(), target.getZ(),
                                    target.getYRot(), target.getXRot());
                        }
                    }
                })
        );

        registrar.playToServer(
                KickPlayerC2SPacket.TYPE, KickPlayerC2SPacket.CODEC,
                (pkt, ctx) -> ctx.enqueueWork(() -> {
                    var player = ctx.player();
                    if (player instanceof ServerPlayer sp && sp.hasPermissions(2)) {
                        ServerPlayer target = sp.getServer().getPlayerList().getPlayer(pkt.targetUuid());
                        // Excluding the sender stops a staff member from kicking themselves.
                        if (target != null && target != sp) {
                            // A blank reason, for example "   ", falls back to the default text.
                            String reason = pkt.reason().isBlank() ? "Kicked by staff" : pkt.reason();
                            target.connection.disconnect(Component.literal(reason));
                        }
                    }
                })
        );

        registrar.playToServer(
                BanPlayerC2SPacket.TYPE, BanPlayerC2SPacket.CODEC,
                (pkt, ctx) -> ctx.enqueueWork(() -> {
                    var player = ctx.player();
                    // Banning requires level 3, one above the other actions.
                    if (player instanceof ServerPlayer sp && sp.hasPermissions(3)) {
                        ServerPlayer target = sp.getServer().getPlayerList().getPlayer(pkt.targetUuid());
                        if (target != null && target != sp) {
                            String reason = pkt.reason().isBlank() ? "Banned by staff" : pkt.reason();
                            // The ban's source is the sender's name. With a null expiry the entry
                            // has no end date.
                            var entry = new UserBanListEntry(target.getGameProfile(), null, sp.getGameProfile().getName(), null, reason);
                            // The ban is recorded before the disconnect so an immediate rejoin is
                            // refused.
                            sp.getServer().getPlayerList().getBans().add(entry);
                            target.connection.disconnect(Component.literal(reason));
                        }
                    }
                })
        );
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        PacketDistributor.sendToPlayer(player, payload);
    }

    public static void sendToServer(CustomPacketPayload payload) {
        PacketDistributor.sendToServer(payload);
    }
}
