// Stand-in of the game for ModMenu, not its code.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    public int width, height;
    protected Font font;
    private final List<AbstractWidget> children = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) { this.title = title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.width = width;
        this.height = height;
        this.font = minecraft.font;
        children.clear();
        focused = null;
        init();
    }

    protected void init() {}

    /**
     * One list serves drawing, input and children() here, where the game keeps separate
     * renderable, child and narratable lists.
     */
    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    protected void setInitialFocus(AbstractWidget widget) { focused = widget; }

    public AbstractWidget getFocused() { return focused; }
    public List<AbstractWidget> children() { return children; }
    public Component getTitle() { return title; }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        renderBackground(graphics, mouseX, mouseY, partialTicks);
        for (AbstractWidget widget : children) widget.render(graphics, mouseX, mouseY, partialTicks);
    }

    /**
     * Only records the blur setting as a text line, where the game draws the menu background
     * itself.
     */
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        graphics.lines.add("menu background, blur " + Minecraft.getInstance().options.getMenuBackgroundBlurriness());
    }

    /** What Escape does. */
    public void onClose() { Minecraft.getInstance().setScreen(null); }

    public boolean isPauseScreen() { return true; }
}
