/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): the client. It takes over the early window, sets its vanilla icons and title, opens screens
 * (printing each one's name) and carries out the console's commands on the current screen.
 */
package net.minecraft.client;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.MainMenuScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.LanguageManager;
import net.minecraft.util.Session;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.glfw.GLFW;

import stubs.game.Console;
import stubs.game.Draw;
import stubs.game.Windows;

public class Minecraft implements Console.Game {
    private static Minecraft instance;
    public final GameSettings field_71474_y = new GameSettings();
    public final FontRenderer field_71466_p = new FontRenderer();
    public Screen field_71462_r;
    private final TextureManager textureManager = new TextureManager();
    private final LanguageManager languageManager = new LanguageManager();
    private final Session session;
    private final MainWindow mainWindow;
    private int width = 854;
    private int height = 480;
    private boolean running = true;

    public Minecraft(Session session, long window) {
        instance = this;
        this.session = session;
        this.mainWindow = new MainWindow(window);
        mainWindow.func_216529_a(Windows.vanillaIcon(16), Windows.vanillaIcon(32));
        mainWindow.func_230148_b_("Minecraft* 1.16.5");
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public LanguageManager func_135016_M() {
        return languageManager;
    }

    public Session func_110432_I() {
        return session;
    }

    public void func_71400_g() {
        running = false;
    }

    /**
     * Prints each opened screen's name, which vanilla does not.
     */
    public void func_147108_a(Screen screen) {
        field_71462_r = screen == null ? new MainMenuScreen() : screen;
        Draw.print("screen " + field_71462_r.getClass().getSimpleName());
        field_71462_r.func_231158_b_(this, width, height);
    }

    /**
     * Posts only DrawScreenEvent.Post, with partial ticks fixed at 0; Forge also posts a
     * cancellable DrawScreenEvent.Pre before drawing.
     */
    @Override
    public void render(int mouseX, int mouseY) {
        MatrixStack matrixStack = new MatrixStack();
        field_71462_r.func_230430_a_(matrixStack, mouseX, mouseY, 0.0F);
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.DrawScreenEvent.Post(field_71462_r, matrixStack));
    }

    @Override
    public void click(int x, int y) {
        field_71462_r.func_231044_a_(x, y, 0);
    }

    @Override
    public void key(int code) {
        field_71462_r.func_231046_a_(code, 0, 0);
    }

    /**
     * Hands the screen the raw window size, where vanilla passes the size divided by the GUI
     * scale.
     */
    @Override
    public void resize(int newWidth, int newHeight) {
        width = newWidth;
        height = newHeight;
        GLFW.glfwSetWindowSize(mainWindow.func_198092_i(), newWidth, newHeight);
        field_71462_r.func_231158_b_(this, newWidth, newHeight);
    }

    @Override
    public void quit() {
        func_71400_g();
    }

    @Override
    public boolean running() {
        return running;
    }
}
