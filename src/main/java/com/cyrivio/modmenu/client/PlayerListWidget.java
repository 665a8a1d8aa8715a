/*
 * Builds a scrolling list of players for the staff screen, with one row per PlayerInfo. Each row
 * shows the player's face and name, plus Kick, Ban and TP buttons. StaffMenuScreen creates the
 * list, calls addPlayer for each listed player and passes itself as parent. Kick and Ban open a
 * ReasonConfirmScreen that returns to that parent, while TP sends a TeleportToPlayerC2SPacket with
 * the player's profile UUID straight to the server. Each row's buttons are built once at position
 * zero and moved to the row's coordinates on every render, so clicks hit where they were last
 * drawn.
 */
package com.cyrivio.modmenu.client;

import com.cyrivio.modmenu.PacketHandler;
import com.cyrivio.modmenu.TeleportToPlayerC2SPacket;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.PlayerFaceRenderer;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;

public class PlayerListWidget extends ContainerObjectSelectionList<PlayerListWidget.PlayerEntry> {
    /**
     * Handed to each ReasonConfirmScreen so that both confirming and cancelling come back to the
     * staff menu.
     */
    private final StaffMenuScreen parent;

    public PlayerListWidget(Minecraft minecraft, int width, int height, int y0, int itemHeight, StaffMenuScreen parent) {
        super(minecraft, width, height, y0, itemHeight);
        this.parent = parent;
        // The header is turned off with zero height, so the first row starts right at the top of
        // the list area.
        this.setRenderHeader(false, 0);
    }

    @Override
    protected void renderListBackground(GuiGraphics graphics) {
        // no background fill for transparency
    }

    /**
     * Rows appear in call order, and nothing checks for duplicates, so adding the same PlayerInfo
     * twice gives two rows.
     */
    public void addPlayer(PlayerInfo info) {
        this.addEntry(new PlayerEntry(info));
    }

    @Override
    public int getRowWidth() {
        // Rows are 10 pixels narrower than the widget, so the 330-wide list from StaffMenuScreen
        // gives 320-pixel rows.
        return this.width - 10;
    }

    @Override
    public void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        int scissorX1 = this.getX();
        int scissorY1 = this.getY();
        int scissorX2 = this.getX() + this.width;
        int scissorY2 = this.getY() + this.height;
        // Clips drawing to the list bounds so that rows scrolled part way out are cut at the
        // edges. Scissoring is turned off after super so that later drawing on the screen is not
        // clipped.
        graphics.enableScissor(scissorX1, scissorY1, scissorX2, scissorY2);
        super.renderWidget(graphics, mouseX, mouseY, partialTicks);
        graphics.disableScissor();
    }

    public class PlayerEntry extends ContainerObjectSelectionList.Entry<PlayerEntry> {
        private final PlayerInfo info;
        private final Button kickButton;
        private final Button banButton;
        private final Button tpButton;
        /**
         * One immutable list serves as both children and narratables, so all three buttons get
         * input events and narration.
         */
        private final List<Button> children;

        public PlayerEntry(PlayerInfo info) {
            this.info = info;
            // Kick does not send anything itself; it opens the reason screen, which sends the
            // packet only on Confirm.
            this.kickButton = Button.builder(Component.literal("Kick"), b -> {
                Minecraft.getInstance().setScreen(new ReasonConfirmScreen(PlayerListWidget.this.parent,
                        ReasonConfirmScreen.Action.KICK, info.getProfile().getId(), info.getProfile().getName()));
            }).bounds(0, 0, 42, 16).build();

            this.banButton = Button.builder(Component.literal("Ban"), b -> {
                Minecraft.getInstance().setScreen(new ReasonConfirmScreen(PlayerListWidget.this.parent,
                        ReasonConfirmScreen.Action.BAN, info.getProfile().getId(), info.getProfile().getName()));
            }).bounds(0, 0, 42, 16).build();

            this.tpButton = Button.builder(Component.literal("TP"), b -> {
                PacketHandler.sendToServer(new TeleportToPlayerC2SPacket(info.getProfile().getId()));
            }).bounds(0, 0, 30, 16).build();

            this.children = List.of(kickButton, banButton, tpButton);
        }

        @Override
        public List<? extends GuiEventListener> children() {
            return this.children;
        }

        @Override
        public List<? extends NarratableEntry> narratables() {
            return this.children;
        }

        @Override
        public void render(GuiGraphics graphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovering, float partialTicks) {
            // Centres the 16-pixel face vertically in the row; for example, a 20-pixel-high row
            // gives a 2-pixel offset from the top.
            PlayerFaceRenderer.draw(graphics, this.info.getSkin(), left + 2, top + (height - 16) / 2, 16);
            graphics.drawString(Minecraft.getInstance().font, this.info.getProfile().getName(), left + 24, top + height / 2 - 4, 0xFFFFFF);

            int buttonY = top + (height - 16) / 2;
            // Buttons are placed right to left: TP (30 wide) ends 2 pixels inside the right edge,
            // and Ban and Kick (42 wide) step back 46 pixels each, leaving 4-pixel gaps. For
            // example, left 0 and width 320 give tpX 288, banX 242 and kickX 196.
            int tpX = left + width - 32;
            int banX = tpX - 46;
            int kickX = banX - 46;

            // Positions are reset every frame because a row's top changes as the list scrolls.
            this.kickButton.setX(kickX);
            this.kickButton.setY(buttonY);
            this.banButton.setX(banX);
            this.banButton.setY(buttonY);
            this.tpButton.setX(tpX);
            this.tpButton.setY(buttonY);

            this.kickButton.render(graphics, mouseX, mouseY, partialTicks);
            this.banButton.render(graphics, mouseX, mouseY, partialTicks);
            this.tpButton.render(graphics, mouseX, mouseY, partialTicks);
        }
    }
}
