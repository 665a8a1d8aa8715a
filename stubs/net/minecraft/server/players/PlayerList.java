// Stand-in of the game for ModMenu, not its code.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    private final List<UserBanListEntry> bans = new ArrayList<>();

    public List<ServerPlayer> getPlayers() { return players; }
    /**
     * A plain list here, where the game returns a file-backed UserBanList.
     */
    public List<UserBanListEntry> getBans() { return bans; }

    public ServerPlayer getPlayer(UUID id) {
        return players.stream().filter(player -> player.getUUID().equals(id)).findFirst().orElse(null);
    }
}
