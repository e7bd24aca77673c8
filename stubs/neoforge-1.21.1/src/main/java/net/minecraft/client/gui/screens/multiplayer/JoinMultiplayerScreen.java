/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: the server list.
 */
package net.minecraft.client.gui.screens.multiplayer;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class JoinMultiplayerScreen extends Screen {
    public JoinMultiplayerScreen(Screen parent) {
        super(Component.literal("JoinMultiplayerScreen"));
    }
}
