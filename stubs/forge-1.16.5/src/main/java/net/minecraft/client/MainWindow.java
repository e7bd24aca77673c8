/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): the game window, on the GLFW handle taken over from the early window.
 */
package net.minecraft.client;

import java.io.IOException;
import java.io.InputStream;

import org.lwjgl.glfw.GLFW;

import stubs.game.Windows;

public final class MainWindow {
    private final long handle;

    public MainWindow(long handle) {
        this.handle = handle;
    }

    public long func_198092_i() {
        return handle;
    }

    public void func_216529_a(InputStream icon16, InputStream icon32) {
        try {
            Windows.setIcons(handle, icon16, icon32);
        } catch (IOException exception) {
            throw new IllegalStateException("Could not set the window icons", exception);
        }
    }

    public void func_230148_b_(String title) {
        GLFW.glfwSetWindowTitle(handle, title);
    }
}
