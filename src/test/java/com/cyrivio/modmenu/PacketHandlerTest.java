/*
 * Checks what the staff packets do on the server, each test on a new ExampleHost, since JUnit
 * makes a new instance per test method. Some tests press menu buttons through host.run after
 * opening the menu with /staff menu. Others call PacketHandler.sendToServer directly, and the
 * sender is whichever player host.client.player wraps: the operator unless the test changes it.
 * Results are read straight from the players, inventories, player list and ban list.
 */
package com.cyrivio.modmenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import host.ExampleHost;

import java.util.List;
import java.util.UUID;
import java.util.stream.IntStream;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.UserBanListEntry;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;

class PacketHandlerTest {
    private final ExampleHost host = new ExampleHost();

    private List<ItemStack> operatorSlots() {
        // Slots 0 to 40 cover every slot the host fills, up to the offhand at 40.
        return IntStream.range(0, 41).mapToObj(host.operator.getInventory()::getItem).toList();
    }

    @Test
    void gameModeButtonsSetTheSendersGameMode() throws Exception {
        host.run("/staff menu");
        // Ending on Survival checks a switch back from Spectator.
        for (String mode : List.of("Creative", "Adventure", "Spectator", "Survival")) {
            host.run("click " + mode);
            assertEquals(mode.toUpperCase(), host.operator.gameMode().name());
        }
    }

    @Test
    void storeEmptiesEverySlotAndRecallPutsThemBackOnce() throws Exception {
        List<ItemStack> before = operatorSlots();
        host.run("/staff menu");
        host.run("click Store");
        // A second Store on an already empty inventory must not replace what the first one saved,
        // as the Recall below shows.
        host.run("click Store");
        assertTrue(operatorSlots().stream().allMatch(ItemStack::isEmpty));

        host.run("click Recall");
        assertEquals(before, operatorSlots());
        // After one Recall, a new item goes into slot 5 and Recall is pressed again. Slot 5 keeps
        // the dirt and the offhand still holds the single shield it started with.
        host.operator.getInventory().setItem(5, new ItemStack("dirt", 3));
        host.run("click Recall");
        assertEquals(new ItemStack("dirt", 3), host.operator.getInventory().getItem(5));
        assertEquals(before.get(40), host.operator.getInventory().getItem(40));
    }

    @Test
    void tpMovesTheSenderToTheTargetsLevelPositionAndRotation() throws Exception {
        // The level is made here rather than taken from the server, so assertSame shows the sender
        // took the target's own level object.
        ServerLevel nether = new ServerLevel("minecraft:the_nether");
        host.alex.teleportTo(nether, 12.5, 40, -7.25, 180, -30);
        host.run("/staff menu");
        host.run("click TP Alex");

        ServerPlayer op = host.operator;
        assertSame(nether, op.serverLevel());
        assertEquals(List.of(12.5, 40.0, -7.25, 180f, -30f), List.of(op.getX(), op.getY(), op.getZ(), op.getYRot(), op.getXRot()));
    }

    @Test
    void kickDisconnectsTheTargetWithTheReasonOrTheDefault() {
        PacketHandler.sendToServer(new KickPlayerC2SPacket(host.alex.getUUID(), "spamming chat"));
        // A reason of only spaces falls back to the default text checked below.
        PacketHandler.sendToServer(new KickPlayerC2SPacket(host.steve.getUUID(), "   "));

        assertEquals(List.of(host.operator), host.server.getPlayerList().getPlayers());
        assertEquals("spamming chat", host.alex.connection.disconnectReason.getString());
        assertEquals("Kicked by staff", host.steve.connection.disconnectReason.getString());
    }

    @Test
    void banListsTheTargetBySenderAndReasonAndDisconnectsIt() {
        PacketHandler.sendToServer(new BanPlayerC2SPacket(host.alex.getUUID(), "x-ray"));

        UserBanListEntry ban = host.server.getPlayerList().getBans().get(0);
        assertSame(host.alex.getGameProfile(), ban.user());
        assertEquals(List.of("Operator", "x-ray"), List.of(ban.source(), ban.reason()));
        assertEquals("x-ray", host.alex.connection.disconnectReason.getString());
        assertNull(host.server.getPlayerList().getPlayer(host.alex.getUUID()));
    }

    @Test
    void nothingChangesForTooLowALevelForOneselfOrForAnUnknownTarget() {
        List<ServerPlayer> online = host.server.getPlayerList().getPlayers();
        ServerPlayer moderator = new ServerPlayer(host.server, new GameProfile(UUID.randomUUID(), "Moderator"), 2);
        online.add(moderator);
        host.alex.getInventory().setItem(0, new ItemStack("apple", 2));

        // Alex, at level 0, sends four packets; none changes his mode, slot 0 or position, and the
        // list check below shows Steve still online.
        host.client.player = new LocalPlayer(host.alex);
        PacketHandler.sendToServer(new ChangeGamemodeC2SPacket(GameType.CREATIVE.getId()));
        PacketHandler.sendToServer(new SaveInventoryC2SPacket());
        PacketHandler.sendToServer(new TeleportToPlayerC2SPacket(host.steve.getUUID()));
        PacketHandler.sendToServer(new KickPlayerC2SPacket(host.steve.getUUID(), "no"));
        assertEquals(GameType.SURVIVAL, host.alex.gameMode());
        assertEquals(new ItemStack("apple", 2), host.alex.getInventory().getItem(0));
        assertEquals(120.5, host.alex.getX());

        host.client.player = new LocalPlayer(host.operator);
        // Back as the operator, kicking or banning oneself and aiming at a random UUID all do
        // nothing. x stays 0.0, since the operator is never teleported, and the list check below
        // still holds the operator.
        PacketHandler.sendToServer(new KickPlayerC2SPacket(host.operator.getUUID(), "self"));
        PacketHandler.sendToServer(new BanPlayerC2SPacket(host.operator.getUUID(), "self"));
        PacketHandler.sendToServer(new TeleportToPlayerC2SPacket(UUID.randomUUID()));
        PacketHandler.sendToServer(new KickPlayerC2SPacket(UUID.randomUUID(), "nobody"));
        assertEquals(0.0, host.operator.getX());

        host.client.player = new LocalPlayer(moderator);
        // A level 2 moderator's ban leaves Steve online and the ban list empty, while the kick
        // just after removes him.
        PacketHandler.sendToServer(new BanPlayerC2SPacket(host.steve.getUUID(), "no"));
        assertEquals(List.of(host.operator, host.alex, host.steve, moderator), online);
        assertTrue(host.server.getPlayerList().getBans().isEmpty());
        PacketHandler.sendToServer(new KickPlayerC2SPacket(host.steve.getUUID(), "level 2 may kick"));
        assertEquals(List.of(host.operator, host.alex, moderator), online);
    }
}
