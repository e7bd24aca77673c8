/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): the font, measured by the shared stand-in drawing.
 */
package net.minecraft.client.gui;

import stubs.game.Draw;

public class FontRenderer {
    public int func_78256_a(String text) {
        return Draw.width(text);
    }
}
