/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): FML's early loading window, which the game's main window takes over.
 */
package net.minecraftforge.fml.loading.progress;

import org.lwjgl.glfw.GLFW;

import stubs.game.Windows;

public class ClientVisualization {
    private long window;

    public void start() {
        initWindow("1.16.5");
    }

    private void initWindow(String mcVersion) {
        Windows.start();
        GLFW.glfwDefaultWindowHints();
        window = GLFW.glfwCreateWindow(854, 480, "FML early loading progress", 0L, 0L);
    }

    public long handOffWindow() {
        return window;
    }
}
