/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: the vanilla title screen, with a few vanilla buttons. Escape leaves it open.
 */
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    public TitleScreen() {
        super(Component.translatable("narrator.screen.title"));
    }

    @Override
    protected void init() {
        addRenderableWidget(Button.vanilla(width / 2 - 100, height / 4 + 48, Component.translatable("menu.singleplayer"), button -> { }));
        addRenderableWidget(Button.vanilla(width / 2 - 100, height / 4 + 132, Component.translatable("menu.quit"), button -> minecraft.stop()));
    }

    @Override
    public boolean shouldCloseOnEsc() {
        return false;
    }
}
