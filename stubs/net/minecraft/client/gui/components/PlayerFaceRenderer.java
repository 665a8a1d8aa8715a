// Stand-in of the game for ModMenu, not its code.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.PlayerSkin;

public class PlayerFaceRenderer {
    public static void draw(GuiGraphics graphics, PlayerSkin skin, int x, int y, int size) {
        graphics.lines.add("face " + skin.texture() + " " + size + "x" + size + " at " + x + "," + y);
    }
}
