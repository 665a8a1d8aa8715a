// Stand-in of the game for ModMenu, not its code.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;

import java.util.Date;

public record UserBanListEntry(GameProfile user, Date created, String source, Date expires, String reason) {}
