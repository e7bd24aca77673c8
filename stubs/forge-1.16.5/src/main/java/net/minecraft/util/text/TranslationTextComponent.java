/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): a text translated through the lang files.
 */
package net.minecraft.util.text;

import stubs.game.Lang;

public class TranslationTextComponent implements ITextComponent {
    private final String key;
    private final Object[] arguments;

    public TranslationTextComponent(String key, Object... arguments) {
        this.key = key;
        this.arguments = arguments;
    }

    @Override
    public String getString() {
        return Lang.translate(key, arguments);
    }
}
