// Stand-in of the game for ModMenu, not its code.
package net.minecraft.client.gui;

public class Font {}
