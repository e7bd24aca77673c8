/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: NeoForge's mod list screen.
 */
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModListScreen extends Screen {
    public ModListScreen(Screen parent) {
        super(Component.translatable("fml.menu.mods"));
    }
}
