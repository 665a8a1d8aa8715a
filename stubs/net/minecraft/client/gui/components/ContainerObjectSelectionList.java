// Stand-in of the game for ModMenu, not its code.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class ContainerObjectSelectionList<E extends ContainerObjectSelectionList.Entry<E>> extends AbstractWidget {
    private final List<E> entries = new ArrayList<>();
    private final int itemHeight;

    public ContainerObjectSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight) {
        super(0, y, width, height, Component.literal(""));
        this.itemHeight = itemHeight;
    }

    /** This list has no header to draw. */
    protected void setRenderHeader(boolean renderHeader, int headerHeight) {}

    protected int addEntry(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    public List<E> children() { return entries; }

    public int getRowWidth() { return 220; }

    protected void renderListBackground(GuiGraphics graphics) {
        graphics.fill(getX(), getY(), getX() + width, getY() + height, 0x80000000);
    }

    @Override
    public void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        renderListBackground(graphics);
        int left = getX() + width / 2 - getRowWidth() / 2 + 2;
        for (int i = 0; i < entries.size(); i++) {
            // Row tops ignore scrolling here, unlike the game, so rows past the list's height are
            // still drawn.
            int top = getY() + 4 + i * itemHeight;
            boolean hovering = isHovered() && mouseY >= top && mouseY < top + itemHeight;
            entries.get(i).render(graphics, i, top, left, getRowWidth() - 4, itemHeight - 4, mouseX, mouseY, hovering, partialTicks);
        }
    }

    public abstract static class Entry<E extends Entry<E>> {
        public abstract List<? extends GuiEventListener> children();

        public abstract List<? extends NarratableEntry> narratables();

        public abstract void render(GuiGraphics graphics, int index, int top, int left, int width, int height,
                                    int mouseX, int mouseY, boolean hovering, float partialTicks);
    }
}
