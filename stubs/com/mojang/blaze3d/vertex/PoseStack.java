// Stand-in of the game for ModMenu, not its code.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    /**
     * These do nothing here; the game's stack keeps real transforms.
     */
    public void pushPose() {}
    public void popPose() {}
    public void translate(float x, float y, float z) {}
}
