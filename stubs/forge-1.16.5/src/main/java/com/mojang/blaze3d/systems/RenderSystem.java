/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): render
 * state calls; only the colour is kept, which tints the printed blits.
 */
package com.mojang.blaze3d.systems;

import stubs.game.Draw;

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
        Draw.colour(red, green, blue, alpha);
    }
}
