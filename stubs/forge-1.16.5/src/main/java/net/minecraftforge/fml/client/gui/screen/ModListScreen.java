/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): Forge's mod list screen.
 */
package net.minecraftforge.fml.client.gui.screen;

import net.minecraft.client.gui.screen.Screen;

public class ModListScreen extends Screen {
    public ModListScreen(Screen parent) {
    }
}
