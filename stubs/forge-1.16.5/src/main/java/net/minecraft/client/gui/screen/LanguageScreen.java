/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): the language screen.
 */
package net.minecraft.client.gui.screen;

import net.minecraft.client.GameSettings;
import net.minecraft.client.resources.LanguageManager;

public class LanguageScreen extends Screen {
    public LanguageScreen(Screen parent, GameSettings settings, LanguageManager languageManager) {
    }
}
