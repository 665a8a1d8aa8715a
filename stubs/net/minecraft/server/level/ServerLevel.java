// Stand-in of the game for ModMenu, not its code.
package net.minecraft.server.level;

public record ServerLevel(String dimension) {}
