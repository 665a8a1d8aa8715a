// Stand-in of the game for ModMenu, not its code.
package net.minecraft.client.multiplayer;

import java.util.Collection;

import net.minecraft.server.MinecraftServer;

public class ClientPacketListener {
    private final MinecraftServer server;

    public ClientPacketListener(MinecraftServer server) { this.server = server; }

    public Collection<PlayerInfo> getListedOnlinePlayers() {
        // Rebuilt from the server's players on each call, where the game keeps entries fed by
        // packets.
        return server.getPlayerList().getPlayers().stream().map(player -> new PlayerInfo(player.getGameProfile())).toList();
    }
}
