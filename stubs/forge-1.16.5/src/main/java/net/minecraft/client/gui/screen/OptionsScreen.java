/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): the options screen.
 */
package net.minecraft.client.gui.screen;

import net.minecraft.client.GameSettings;

public class OptionsScreen extends Screen {
    public OptionsScreen(Screen parent, GameSettings settings) {
    }
}
