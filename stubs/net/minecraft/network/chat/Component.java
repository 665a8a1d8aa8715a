// Stand-in of the game for ModMenu, not its code.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static Component literal(String text) { return () -> text; }
}
