/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: render state calls; only the shader colour is kept, which tints the printed blits.
 */
package com.mojang.blaze3d.systems;

import stubs.game.Draw;

public final class RenderSystem {
    private RenderSystem() {
    }

    public static float[] getShaderColor() {
        return Draw.colour();
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        Draw.colour(red, green, blue, alpha);
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }
}
