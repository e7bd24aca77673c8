/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: a widget's tooltip.
 */
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/**
 * Keeps the text as one string, where the real tooltip wraps it into lines.
 */
public final class Tooltip {
    private final Component message;

    private Tooltip(Component message) {
        this.message = message;
    }

    public static Tooltip create(Component message) {
        return new Tooltip(message);
    }

    public String text() {
        return message.getString();
    }
}
