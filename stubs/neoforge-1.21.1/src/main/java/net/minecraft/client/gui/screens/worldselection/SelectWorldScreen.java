/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: the world list.
 */
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SelectWorldScreen extends Screen {
    public SelectWorldScreen(Screen parent) {
        super(Component.literal("SelectWorldScreen"));
    }
}
