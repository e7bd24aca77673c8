/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: the font, measured by the shared stand-in drawing.
 */
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

import stubs.game.Draw;

public class Font {
    public final int lineHeight = Draw.LINE_HEIGHT;

    public int width(String text) {
        return Draw.width(text);
    }

    public int width(Component text) {
        return Draw.width(text.getString());
    }
}
