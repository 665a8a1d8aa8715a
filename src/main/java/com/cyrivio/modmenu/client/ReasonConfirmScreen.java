/*
 * Asks for a reason before kicking or banning one player identified by UUID, then sends the
 * matching packet to the server and goes back to the parent screen. The constructor fixes the
 * title, action and target. init lays out a reason box filled with a default text, plus Confirm
 * and Cancel buttons. Confirm, Cancel and onClose all return to the parent.
 */
package com.cyrivio.modmenu.client;

import com.cyrivio.modmenu.BanPlayerC2SPacket;
import com.cyrivio.modmenu.KickPlayerC2SPacket;
import com.cyrivio.modmenu.PacketHandler;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ReasonConfirmScreen extends Screen {
    private final Screen parent;
    private final Action action;
    private final UUID targetUuid;
    private EditBox reasonBox;

    public enum Action { KICK, BAN }

    public ReasonConfirmScreen(Screen parent, Action action, UUID targetUuid, String targetName) {
        // The title is built from the action and the name; for example, BAN with the name Steve
        // gives "Ban Steve?". render draws it above the box.
        super(Component.literal((action == Action.KICK ? "Kick " : "Ban ") + targetName + "?"));
        this.parent = parent;
        this.action = action;
        this.targetUuid = targetUuid;
    }

    @Override
    protected void init() {
        int boxWidth = 200;
        int centerX = this.width / 2;
        int centerY = this.height / 2;

        // Context Title Rendered in render()
        this.reasonBox = new EditBox(this.font, centerX - boxWidth / 2, centerY - 10, boxWidth, 20, Component.literal("Reason"));
        // Reasons are capped at 128 characters in the box.
        this.reasonBox.setMaxLength(128);
        this.reasonBox.setValue(action == Action.KICK ? "Kicked by staff" : "Banned by staff");
        this.addRenderableWidget(this.reasonBox);
        // Focus starts in the box so that typing goes straight into the reason.
        this.setInitialFocus(this.reasonBox);

        this.addRenderableWidget(Button.builder(Component.literal("Confirm"), b -> confirm())
                .bounds(centerX - boxWidth / 2, centerY + 16, 95, 20).build());
        
        this.addRenderableWidget(Button.builder(Component.literal("Cancel"), b -> this.onClose())
                .bounds(centerX + boxWidth / 2 - 95, centerY + 16, 95, 20).build());
    }

    private void confirm() {
        // A reason made only of whitespace trims to empty and is replaced by the action's default
        // text.
        String reason = this.reasonBox.getValue().trim();
        if (reason.isEmpty()) {
            reason = action == Action.KICK ? "Kicked by staff" : "Banned by staff";
        }
        
        if (action == Action.KICK) {
            PacketHandler.sendToServer(new KickPlayerC2SPacket(targetUuid, reason));
        } else {
            PacketHandler.sendToServer(new BanPlayerC2SPacket(targetUuid, reason));
        }
        // Returns to the parent right after sending, without waiting for any reply from the
        // server.
        Minecraft.getInstance().setScreen(this.parent);
    }

    @Override
    public void onClose() {
        Minecraft.getInstance().setScreen(this.parent);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        this.renderBackground(graphics, mouseX, mouseY, partialTicks);
        super.render(graphics, mouseX, mouseY, partialTicks);
        // Drawn after super.render, 30 pixels above the centre, which puts it above the box whose
        // top is 10 pixels above the centre.
        graphics.drawCenteredString(this.font, this.title, this.width / 2, this.height / 2 - 30, 0xFFFFFF);
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps the game from pausing while the prompt is open.
        return false;
    }
}
