// Stand-in of the game for ModMenu, not its code.
// The client's player, bound to its server player in the same process; the two share one Inventory.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final ClientPacketListener connection;
    public final ServerPlayer serverPlayer;

    public LocalPlayer(ServerPlayer serverPlayer) {
        super(serverPlayer.getGameProfile(), serverPlayer.getInventory());
        this.serverPlayer = serverPlayer;
        this.connection = new ClientPacketListener(serverPlayer.getServer());
    }
}
