/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: the game window, on the GLFW handle taken over from the early display, at GUI scale 1.
 */
package com.mojang.blaze3d.platform;

import java.io.IOException;

import net.minecraft.server.packs.PackResources;

import org.lwjgl.glfw.GLFW;

import stubs.game.Windows;

public final class Window {
    private final long window;
    private int width = 854;
    private int height = 480;

    public Window(long window) {
        this.window = window;
    }

    public long getWindow() {
        return window;
    }

    public void setTitle(String title) {
        GLFW.glfwSetWindowTitle(window, title);
    }

    /** Sets the stand-in's own vanilla icons, 16x16 and 32x32. */
    public void setIcon(PackResources resources, IconSet iconSet) throws IOException {
        Windows.setIcons(window, Windows.vanillaIcon(16), Windows.vanillaIcon(32));
    }

    public void resize(int newWidth, int newHeight) {
        width = newWidth;
        height = newHeight;
        GLFW.glfwSetWindowSize(window, newWidth, newHeight);
    }

    public int getGuiScaledWidth() {
        return width;
    }

    public int getGuiScaledHeight() {
        return height;
    }
}
