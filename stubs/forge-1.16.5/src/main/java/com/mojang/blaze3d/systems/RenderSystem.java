/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (not to be had here), under its SRG names: render state calls, which draw nothing here.
 */
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private RenderSystem() {
    }

    public static void enableTexture() {
    }

    public static void enableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void color4f(float red, float green, float blue, float alpha) {
    }
}
