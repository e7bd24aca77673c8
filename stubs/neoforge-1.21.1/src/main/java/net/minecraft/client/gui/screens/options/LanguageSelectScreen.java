/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: the language screen.
 */
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.client.resources.language.LanguageManager;

/**
 * All three arguments are ignored and no language list is built.
 */
public class LanguageSelectScreen extends Screen {
    public LanguageSelectScreen(Screen parent, Options options, LanguageManager languageManager) {
        super(Component.literal("LanguageSelectScreen"));
    }
}
