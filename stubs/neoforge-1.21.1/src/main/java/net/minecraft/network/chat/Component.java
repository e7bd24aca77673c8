/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: a text, literal or translated through the lang files.
 */
package net.minecraft.network.chat;

import stubs.game.Lang;

public interface Component {
    String getString();

    static Component literal(String text) {
        return () -> text;
    }

    static Component translatable(String key, Object... arguments) {
        return () -> Lang.translate(key, arguments);
    }
}
