// Stand-in of the game for ModMenu, not its code.
package net.minecraft.server.network;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;
    public Component disconnectReason;

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

    public void disconnect(Component reason) {
        disconnectReason = reason;
        // Removes the player at once, where the game sends the reason and closes the connection
        // first.
        player.getServer().getPlayerList().getPlayers().remove(player);
        System.out.println(player.getGameProfile().getName() + " lost connection: " + reason.getString());
    }
}
