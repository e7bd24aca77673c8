/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: the client. It hands the early display its Mojang logo,
 * takes the window over, sets its vanilla icons and title, and runs frames of the loading overlay over the
 * resource reload until the overlay is gone; then it opens screens through ScreenEvent.Opening (printing each
 * one's name) and carries out the console's commands on the current screen.
 */
package net.minecraft.client;

import java.nio.ByteBuffer;
import java.util.Arrays;

import com.mojang.blaze3d.platform.IconSet;
import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Overlay;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.resources.language.LanguageManager;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.resources.SimpleReloadInstance;
import net.neoforged.fml.earlydisplay.DisplayWindow;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.loading.NeoForgeLoadingOverlay;
import net.neoforged.neoforge.common.NeoForge;

import org.lwjgl.opengl.GL32C;

import stubs.game.Console;
import stubs.game.Draw;

public class Minecraft implements Console.Game {
    private static Minecraft instance;
    public final Options options = new Options();
    public final Font font = new Font();
    public Screen screen;
    private final LanguageManager languageManager = new LanguageManager();
    private final User user;
    private final Window window;
    private Overlay overlay;
    private boolean running = true;

    public Minecraft(User user, DisplayWindow displayWindow) throws Exception {
        instance = this;
        this.user = user;
        int mojangLogo = GL32C.glGenTextures();
        GL32C.glBindTexture(GL32C.GL_TEXTURE_2D, mojangLogo);
        GL32C.glTexImage2D(GL32C.GL_TEXTURE_2D, 0, GL32C.GL_RGBA8, 256, 64, 0, GL32C.GL_RGBA, GL32C.GL_UNSIGNED_BYTE, (ByteBuffer) null);
        GL32C.glBindTexture(GL32C.GL_TEXTURE_2D, 0);
        displayWindow.addMojangTexture(mojangLogo);
        displayWindow.paintFramebuffer();
        window = new Window(displayWindow.takeOverGlfwWindow());
        window.setIcon(new PackResources() { }, IconSet.RELEASE);
        updateTitle();
        SimpleReloadInstance reload = new SimpleReloadInstance(Minecraft.class.getClassLoader(), Arrays.asList("assets/minecraft/lang/en_us.json",
                "icons/icon_16x16.png", "icons/icon_32x32.png"));
        setOverlay(new NeoForgeLoadingOverlay(this, reload, error -> onResourceLoadFinished(), displayWindow));
        while (overlay != null) {
            reload.step();
            overlay.render(new GuiGraphics(), 0, 0, 0.0F);
            Thread.sleep(50L);
        }
    }

    public static Minecraft getInstance() {
        return instance;
    }

    private void updateTitle() {
        // The title here is fixed, unlike the real client, which builds it from the modded mark,
        // the version and, while in a world, the kind of game being played.
        window.setTitle("Minecraft* 1.21.1");
    }

    private void onResourceLoadFinished() {
        setScreen(new TitleScreen());
    }

    public Window getWindow() {
        return window;
    }

    public LanguageManager getLanguageManager() {
        return languageManager;
    }

    public User getUser() {
        return user;
    }

    public void setOverlay(Overlay overlay) {
        this.overlay = overlay;
    }

    /**
     * Unlike the real client, this stub turns a null screen into the title screen even when a
     * world is loaded, and it calls no removed() on the screen being replaced. It also ignores
     * whether the opening event was cancelled, and it prints each opened screen's class name.
     */
    public void setScreen(Screen newScreen) {
        ScreenEvent.Opening opening = new ScreenEvent.Opening(newScreen == null ? new TitleScreen() : newScreen);
        NeoForge.EVENT_BUS.post(opening);
        screen = opening.getNewScreen();
        Draw.print("screen " + screen.getClass().getSimpleName());
        screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    public void stop() {
        running = false;
    }

    @Override
    public void render(int mouseX, int mouseY) {
        screen.render(new GuiGraphics(), mouseX, mouseY, 0.0F);
    }

    @Override
    public void click(int x, int y) {
        screen.mouseClicked(x, y, 0);
    }

    @Override
    public void key(int code) {
        screen.keyPressed(code, 0, 0);
    }

    @Override
    public void resize(int width, int height) {
        window.resize(width, height);
        screen.init(this, width, height);
    }

    @Override
    public void quit() {
        stop();
    }

    @Override
    public boolean running() {
        return running;
    }
}
