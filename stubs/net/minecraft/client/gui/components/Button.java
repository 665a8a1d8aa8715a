// Stand-in of the game for ModMenu, not its code.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final Consumer<Button> onPress;

    private Button(Component message, Consumer<Button> onPress) {
        super(0, 0, 150, 20, message);
        this.onPress = onPress;
    }

    public static Builder builder(Component message, Consumer<Button> onPress) { return new Builder(new Button(message, onPress)); }

    public void onPress() { onPress.accept(this); }

    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        graphics.lines.add("button [" + getMessage().getString() + "] at " + getX() + "," + getY());
    }

    public record Builder(Button button) {
        public Builder bounds(int x, int y, int width, int height) {
            button.setX(x);
            button.setY(y);
            button.width = width;
            button.height = height;
            return this;
        }

        public Button build() { return button; }
    }
}
