// Stand-in of the game for ModMenu, not its code.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    public final AbstractContainerMenu containerMenu = new AbstractContainerMenu();
    private final MinecraftServer server;
    private final int permissionLevel;
    private GameType gameMode = GameType.SURVIVAL;
    private ServerLevel level;
    private double x, y, z;
    private float yRot, xRot;

    public ServerPlayer(MinecraftServer server, GameProfile profile, int permissionLevel) {
        super(profile, new Inventory());
        this.server = server;
        this.permissionLevel = permissionLevel;
        // Every player starts in the overworld at the origin, where the game's constructor is
        // given the level.
        this.level = server.overworld();
    }

    public MinecraftServer getServer() { return server; }
    public boolean hasPermissions(int level) { return permissionLevel >= level; }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, permissionLevel); }

    public GameType gameMode() { return gameMode; }
    public void setGameMode(GameType gameMode) { this.gameMode = gameMode; }

    public ServerLevel serverLevel() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }

    /**
     * Only stores the level, position and rotation, where the game also moves the player between
     * levels and tells the client.
     */
    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }
}
