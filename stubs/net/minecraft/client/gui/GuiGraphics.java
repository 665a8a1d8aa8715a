// Stand-in of the game for ModMenu, not its code.
// The renderer is not rebuilt: each draw call is kept as a line of text, which the example host prints.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() { return pose; }

    /**
     * Colour and drop shadow are ignored; only the text and position are recorded.
     */
    public void drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        lines.add("text \"" + text + "\" at " + x + "," + y);
    }

    public void drawString(Font font, String text, int x, int y, int color) { drawString(font, text, x, y, color, true); }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        lines.add("text \"" + text.getString() + "\" centred at " + x + "," + y);
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        AbstractTexture loaded = Minecraft.getInstance().getTextureManager().getTexture(texture);
        String filter = loaded == null ? "missing" : loaded.isBlurred() ? "linear" : "nearest";
        lines.add("blit " + texture + " (" + filter + ") " + width + "x" + height + " at " + x + "," + y);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        lines.add("fill " + x1 + "," + y1 + " to " + x2 + "," + y2 + " #" + Integer.toHexString(color));
    }

    public void renderItem(ItemStack stack, int x, int y) { lines.add("item " + stack.item() + " at " + x + "," + y); }

    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {
        if (stack.count() > 1) lines.add("count " + stack.count() + " at " + x + "," + y);
    }

    /**
     * Empty in this stub, so nothing is clipped; the game limits drawing to this rectangle until
     * disableScissor.
     */
    public void enableScissor(int x1, int y1, int x2, int y2) {}
    public void disableScissor() {}
}
