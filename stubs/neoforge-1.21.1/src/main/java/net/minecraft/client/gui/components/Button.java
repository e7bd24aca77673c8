/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: a button, drawn the vanilla way, which calls its action when clicked.
 */
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws one texture whatever the hover or active state, where the real button switches sprites,
 * and centres the label instead of scrolling long text.
 */
public class Button extends AbstractWidget {
    protected static final CreateNarration DEFAULT_NARRATION = message -> message;
    private final OnPress onPress;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration narration) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static Button vanilla(int x, int y, Component message, OnPress onPress) {
        return new Button(x, y, 200, 20, message, onPress, DEFAULT_NARRATION);
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        onPress.onPress(this);
    }

    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.blit(ResourceLocation.fromNamespaceAndPath("minecraft", "textures/gui/sprites/widget/button.png"),
                getX(), getY(), getWidth(), getHeight(), 0.0F, 0.0F, 200, 20, 200, 20);
        graphics.drawCenteredString(Minecraft.getInstance().font, getMessage(), getX() + getWidth() / 2, getY() + (getHeight() - 8) / 2, 0xFFFFFFFF);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public interface CreateNarration {
        Component createNarrationMessage(Component message);
    }
}
