/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: the options screen.
 */
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class OptionsScreen extends Screen {
    public OptionsScreen(Screen parent, Options options) {
        super(Component.literal("OptionsScreen"));
    }
}
