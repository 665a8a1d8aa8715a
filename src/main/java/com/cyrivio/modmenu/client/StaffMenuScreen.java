/*
 * Shows the staff panel: a textured 360x220 frame centred on screen, holding gamemode buttons,
 * inventory Store and Recall buttons, and a PlayerListWidget of listed online players. Each button
 * only sends a C2S packet through PacketHandler, and the result is up to the server. Store also
 * fills ClientInventoryCache with copies of the 36 main inventory slots when the cache is empty,
 * and Recall clears it. Hovering Recall for 500 ms draws that cached preview as a grid. init sets
 * the menu background blurriness to 0, and onClose puts back the value saved on the first init.
 */
package com.cyrivio.modmenu.client;

import com.cyrivio.modmenu.ChangeGamemodeC2SPacket;
import com.cyrivio.modmenu.ClientInventoryCache;
import com.cyrivio.modmenu.ModMenu;
import com.cyrivio.modmenu.PacketHandler;
import com.cyrivio.modmenu.RestoreInventoryC2SPacket;
import com.cyrivio.modmenu.SaveInventoryC2SPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

public class StaffMenuScreen extends Screen {
    private static final ResourceLocation GUI_TEXTURE = ResourceLocation.fromNamespaceAndPath(ModMenu.MODID, "textures/gui/staff_menu.png");

    private static final int GUI_WIDTH = 360;
    private static final int GUI_HEIGHT = 220;
    /**
     * The texture sheet is 512x512, but only its top-left 360x220 region is drawn, at 1:1 scale.
     */
    private static final int TEXTURE_WIDTH = 512;
    private static final int TEXTURE_HEIGHT = 512;

    private Button recallButton;
    private PlayerListWidget playerList;
    /**
     * A value of 0 means Recall is not being hovered; otherwise it holds the time of the first
     * hovered frame.
     */
    private long hoverStartTime = 0;
    /**
     * Lets render retry the filter if the texture lookup returned null during init.
     */
    private boolean filterApplied = false;
    private int previousBlurriness = 0;
    /**
     * init runs again on resize, after the setting has already been set to 0. Without this flag, 0
     * would overwrite the value saved earlier.
     */
    private boolean blurrinessSaved = false;

    public StaffMenuScreen() {
        super(Component.literal("Mod Menu"));
    }

    @Override
    protected void init() {
        // Centres the panel; for example, a 480-wide screen gives guiLeft = (480 - 360) / 2 = 60.
        // The value goes negative on screens narrower than the panel.
        int guiLeft = (this.width - GUI_WIDTH) / 2;
        int guiTop = (this.height - GUI_HEIGHT) / 2;

        applyNearestFilter();

        // Save the user's blurriness setting once so we can restore it later
        Options options = Minecraft.getInstance().options;
        if (!this.blurrinessSaved) {
            this.previousBlurriness = options.getMenuBackgroundBlurriness();
            this.blurrinessSaved = true;
        }
        options.menuBackgroundBlurriness().set(0);

        // Gamemode Buttons (Top Left)
        int gmStartX = guiLeft + 15;
        int gmWidth = 75;
        int gmY1 = guiTop + 33;
        int gmY2 = guiTop + 56;

        // The four buttons form a 2x2 grid: columns are 80 apart (75 wide plus a 5-pixel gap) and
        // rows are 23 apart.
        this.addRenderableWidget(Button.builder(Component.literal("Creative"), button -> setGamemode(GameType.CREATIVE))
                .bounds(gmStartX, gmY1, gmWidth, 20).build());
        this.addRenderableWidget(Button.builder(Component.literal("Survival"), button -> setGamemode(GameType.SURVIVAL))
                .bounds(gmStartX + 80, gmY1, gmWidth, 20).build());
        this.addRenderableWidget(Button.builder(Component.literal("Adventure"), button -> setGamemode(GameType.ADVENTURE))
                .bounds(gmStartX, gmY2, gmWidth, 20).build());
        this.addRenderableWidget(Button.builder(Component.literal("Spectator"), button -> setGamemode(GameType.SPECTATOR))
                .bounds(gmStartX + 80, gmY2, gmWidth, 20).build());

        // Inventory Buttons (Top Right)
        int invStartX = guiLeft + 195;
        int invY = guiTop + 33;

        this.addRenderableWidget(Button.builder(Component.literal("Store"), button -> {
            // Update client cache preview immediately
            if (Minecraft.getInstance().player != null && ClientInventoryCache.getSavedPreview().isEmpty()) {
                NonNullList<ItemStack> currentItems = NonNullList.withSize(36, ItemStack.EMPTY);
                for (int i = 0; i < 36; i++) {
                    currentItems.set(i, Minecraft.getInstance().player.getInventory().getItem(i).copy());
                }
                ClientInventoryCache.setSavedPreview(currentItems);
            }
            // The save packet is sent whether or not the preview was updated.
            PacketHandler.sendToServer(new SaveInventoryC2SPacket());
        })
                .bounds(invStartX, invY, 70, 20).build());

        // The reference is kept so that render can check whether Recall is hovered.
        this.recallButton = this.addRenderableWidget(Button.builder(Component.literal("Recall"), button -> {
            PacketHandler.sendToServer(new RestoreInventoryC2SPacket());
            // The cache is cleared on the client as soon as the packet is sent, not on any reply
            // from the server.
            ClientInventoryCache.clear(); // Clear cache upon restoring
        })
                .bounds(invStartX + 75, invY, 70, 20).build());

        // Player List (Middle/Bottom)
        int listX = guiLeft + 15;
        int listY = guiTop + 105;
        int listWidth = 330;
        int listHeight = 100;
        // The constructor takes y0 but no x, so the x position is set separately afterwards. Rows
        // are 20 pixels high.
        this.playerList = new PlayerListWidget(Minecraft.getInstance(), listWidth, listHeight, listY, 20, this);
        this.playerList.setX(listX);

        // With no local player, the list stays empty.
        if (Minecraft.getInstance().player != null) {
            for (PlayerInfo info : Minecraft.getInstance().player.connection.getListedOnlinePlayers()) {
                this.playerList.addPlayer(info);
            }
        }
        // Added last so the list receives input and is drawn by super.render along with the
        // buttons.
        this.addRenderableWidget(this.playerList);
    }

    @Override
    public void onClose() {
        // Restore previous blurriness setting
        Minecraft.getInstance().options.menuBackgroundBlurriness().set(this.previousBlurriness);
        // The blurriness is put back before super.onClose closes the screen.
        super.onClose();
    }

    private void setGamemode(GameType type) {
        // Only the numeric id from GameType.getId goes into the packet.
        PacketHandler.sendToServer(new ChangeGamemodeC2SPacket(type.getId()));
    }

    private void applyNearestFilter() {
        AbstractTexture texture = Minecraft.getInstance().getTextureManager().getTexture(GUI_TEXTURE);
        if (texture != null) {
            // Turns off blur and mipmapping so the panel's pixels are sampled nearest-neighbour
            // and stay sharp.
            texture.setFilter(false, false);
            this.filterApplied = true;
        }
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        int guiLeft = (this.width - GUI_WIDTH) / 2;
        int guiTop = (this.height - GUI_HEIGHT) / 2;

        if (!this.filterApplied) {
            applyNearestFilter();
        }

        // renderBackground is overridden to do nothing, so the background is drawn here
        // explicitly, before the panel. The call that super.render makes to it then draws nothing
        // over the panel.
        super.renderBackground(graphics, mouseX, mouseY, partialTicks);
        // Render custom texture
        graphics.blit(GUI_TEXTURE, guiLeft, guiTop, 0.0F, 0.0F, GUI_WIDTH, GUI_HEIGHT, TEXTURE_WIDTH, TEXTURE_HEIGHT);

        // Draw Header Labels
        graphics.drawString(this.font, "Gamemode", guiLeft + 10, guiTop + 14, 0x404040, false);
        graphics.drawString(this.font, "Inventory", guiLeft + 184, guiTop + 14, 0x404040, false);
        graphics.drawString(this.font, "Player Manager", guiLeft + 10, guiTop + 92, 0x404040, false);

        // Call super.render after our items to draw the children with their hover states.
        super.render(graphics, mouseX, mouseY, partialTicks);

        // Hover Tooltip for Recall button logic
        if (this.recallButton != null && this.recallButton.isHovered()) {
            // The first hovered frame records the time, and the tooltip shows on frames 500 ms or
            // more after that. Leaving the button resets the timer.
            if (this.hoverStartTime == 0) {
                this.hoverStartTime = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - hoverStartTime >= 500) {
                renderPreviewTooltip(graphics, mouseX, mouseY);
            }
        } else {
            this.hoverStartTime = 0;
        }
    }

    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // Drawn first in render(), under the panel
    }

    private void renderPreviewTooltip(GuiGraphics graphics, int mouseX, int mouseY) {
        NonNullList<ItemStack> items = ClientInventoryCache.getSavedPreview();
        // When nothing is stored, no tooltip is drawn at all.
        if (items.isEmpty()) return;

        int boxWidth = 9 * 18; // 9 columns * 18px
        int boxHeight = 4 * 18; // 4 rows * 18px (36 slots total)
        int startX = mouseX + 12;
        int startY = mouseY + 12;

        // Prevent rendering off-screen
        if (startX + boxWidth > this.width) startX = mouseX - boxWidth - 12;
        // The box is flipped to the other side of the cursor when it would overflow, then clamped
        // to a 4-pixel margin. For example, mouseX 400 on a 480-wide screen gives 412 + 162 > 480,
        // so startX = 400 - 162 - 12 = 226.
        if (startY + boxHeight > this.height) startY = mouseY - boxHeight - 12;
        if (startX < 4) startX = 4;
        if (startY < 4) startY = 4;

        graphics.pose().pushPose();
        graphics.pose().translate(0, 0, 400); // Render on top of everything

        // Draw a border box
        graphics.fill(startX - 3, startY - 3, startX + boxWidth + 3, startY + boxHeight + 3, 0xFF000000);
        // Two stacked fills give a 1-pixel black outline around a dark grey panel with 2 pixels of
        // padding.
        graphics.fill(startX - 2, startY - 2, startX + boxWidth + 2, startY + boxHeight + 2, 0xFF222222);

        // Loop the 36 items from cache (0-8 hotbar, 9-35 storage)
        for (int i = 0; i < items.size() && i < 36; i++) {
            ItemStack stack = items.get(i);
            if (!stack.isEmpty()) {
                // Slot i goes to column i % 9 and row i / 9; for example, slot 10 lands at column
                // 1, row 1.
                int slotX = startX + (i % 9) * 18;
                int slotY = startY + (i / 9) * 18;
                graphics.renderItem(stack, slotX, slotY);
                graphics.renderItemDecorations(this.font, stack, slotX, slotY);
            }
        }
        // Popping restores the pose so that later drawing is not shifted to depth 400.
        graphics.pose().popPose();
    }
}
