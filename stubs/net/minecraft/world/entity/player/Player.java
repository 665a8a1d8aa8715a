// Stand-in of the game for ModMenu, not its code.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

public abstract class Player {
    private final GameProfile profile;
    private final Inventory inventory;

    /**
     * Takes its inventory from the caller, where the game's Player creates its own.
     */
    protected Player(GameProfile profile, Inventory inventory) {
        this.profile = profile;
        this.inventory = inventory;
    }

    public GameProfile getGameProfile() { return profile; }
    public UUID getUUID() { return profile.getId(); }
    public Inventory getInventory() { return inventory; }
}
