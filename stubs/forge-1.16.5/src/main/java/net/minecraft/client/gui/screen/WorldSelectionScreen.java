/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): the world list.
 */
package net.minecraft.client.gui.screen;

public class WorldSelectionScreen extends Screen {
    public WorldSelectionScreen(Screen parent) {
    }
}
