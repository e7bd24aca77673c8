/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: the GUI draw calls, each printed as one line.
 */
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import stubs.game.Draw;

/**
 * Every call is printed through Draw with the current pose instead of being drawn, and drawString
 * draws no drop shadow, which the real overload adds by default.
 */
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() {
        return pose;
    }

    public void setColor(float red, float green, float blue, float alpha) {
        RenderSystem.setShaderColor(red, green, blue, alpha);
    }

    public void blit(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
            int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        Draw.blit(pose, texture.toString(), x, y, width, height, u, v, regionWidth, regionHeight, textureWidth, textureHeight);
    }

    public void fill(int minX, int minY, int maxX, int maxY, int colour) {
        Draw.fill(pose, minX, minY, maxX, maxY, colour);
    }

    public int drawString(Font font, String text, int x, int y, int colour) {
        Draw.text(pose, text, x, y, colour);
        return x + font.width(text);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int colour) {
        drawString(font, text.getString(), x - font.width(text) / 2, y, colour);
    }
}
