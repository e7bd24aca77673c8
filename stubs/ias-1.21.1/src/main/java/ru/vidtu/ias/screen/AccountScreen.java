/*
 * Stand-in for the optional IAS account-switcher mod for Minecraft 1.21.1 (not to be had here): its account screen, which returns to its parent on Escape.
 */
package ru.vidtu.ias.screen;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class AccountScreen extends Screen {
    private final Screen parent;

    public AccountScreen(Screen parent) {
        super(Component.literal("In-Game Account Switcher"));
        this.parent = parent;
    }

    @Override
    public void onClose() {
        minecraft.setScreen(parent);
    }
}
