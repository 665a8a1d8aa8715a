// Stand-in of the game for ModMenu, not its code.
package net.minecraft.server;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel("minecraft:overworld");
    private final PlayerList playerList = new PlayerList();

    public ServerLevel overworld() { return overworld; }
    public PlayerList getPlayerList() { return playerList; }

    /** The server console: every permission, no player. */
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(null, 4); }
}
