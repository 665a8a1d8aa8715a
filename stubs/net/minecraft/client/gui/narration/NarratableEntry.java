// Stand-in of the game for ModMenu, not its code.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {}
