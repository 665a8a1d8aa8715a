// Stand-in of the game for ModMenu, not its code.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {
    /** The window's GUI size: 854 x 480 pixels at GUI scale 2. */
    public static final int GUI_WIDTH = 427, GUI_HEIGHT = 240;
    private static Minecraft instance;

    public final Options options = new Options();
    public final Font font = new Font();
    private final TextureManager textureManager = new TextureManager();
    public LocalPlayer player;
    public Screen screen;

    public Minecraft() { instance = this; }

    public static Minecraft getInstance() { return instance; }

    public TextureManager getTextureManager() { return textureManager; }

    /**
     * Unlike the game, this skips removed() on the old screen and uses a fixed GUI size.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, GUI_WIDTH, GUI_HEIGHT);
    }
}
