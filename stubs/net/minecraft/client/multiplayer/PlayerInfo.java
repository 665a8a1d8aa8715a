// Stand-in of the game for ModMenu, not its code.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.resources.ResourceLocation;

public class PlayerInfo {
    private final GameProfile profile;

    public PlayerInfo(GameProfile profile) { this.profile = profile; }

    public GameProfile getProfile() { return profile; }

    public PlayerSkin getSkin() {
        // Built from the profile name alone, where the game looks skins up through its skin
        // manager.
        return new PlayerSkin(ResourceLocation.fromNamespaceAndPath("minecraft", "skins/" + profile.getName()));
    }
}
