/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): the GUI draw calls, each printed as one line.
 */
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ITextComponent;

import stubs.game.Draw;

public abstract class AbstractGui {
    public static void func_238466_a_(MatrixStack matrixStack, int x, int y, int width, int height, float u, float v,
            int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        Draw.blit(matrixStack, Minecraft.func_71410_x().func_110434_K().bound(), x, y, width, height, u, v,
                regionWidth, regionHeight, textureWidth, textureHeight);
    }

    public static void func_238467_a_(MatrixStack matrixStack, int minX, int minY, int maxX, int maxY, int colour) {
        Draw.fill(matrixStack, minX, minY, maxX, maxY, colour);
    }

    /**
     * Prints the text without a shadow, where vanilla's centred string is drawn with one.
     */
    public static void func_238472_a_(MatrixStack matrixStack, FontRenderer font, ITextComponent text, int x, int y, int colour) {
        Draw.text(matrixStack, text.getString(), x - font.func_78256_a(text.getString()) / 2, y, colour);
    }
}
