/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): the accessibility options screen.
 */
package net.minecraft.client.gui;

import net.minecraft.client.GameSettings;
import net.minecraft.client.gui.screen.Screen;

public class AccessibilityScreen extends Screen {
    public AccessibilityScreen(Screen parent, GameSettings settings) {
    }
}
