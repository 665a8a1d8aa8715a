// Stand-in of the game for ModMenu, not its code.
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

    public int getId() { return ordinal(); }

    public static GameType byId(int id) { return id >= 0 && id < values().length ? values()[id] : SURVIVAL; }
}
