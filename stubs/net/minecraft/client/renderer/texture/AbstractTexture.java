// Stand-in of the game for ModMenu, not its code.
package net.minecraft.client.renderer.texture;

public class AbstractTexture {
    private boolean blur = true;

    public void setFilter(boolean blur, boolean mipmap) { this.blur = blur; }

    public boolean isBlurred() { return blur; }
}
