/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: an overlay drawn over the screen, such as the loading overlay.
 */
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;

public abstract class Overlay {
    public abstract void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);
}
