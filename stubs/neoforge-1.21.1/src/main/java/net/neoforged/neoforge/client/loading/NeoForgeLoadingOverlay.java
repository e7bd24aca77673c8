/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: the loading overlay. Its own plain render fills the
 * screen and, once the reload is done, removes itself, closes the early display and calls onFinish.
 */
package net.neoforged.neoforge.client.loading;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Overlay;
import net.minecraft.server.packs.resources.ReloadInstance;
import net.neoforged.fml.earlydisplay.DisplayWindow;
import net.neoforged.fml.loading.progress.ProgressMeter;

/**
 * Finishes as soon as the reload is done, with no fade-out or progress bar, and never calls
 * checkExceptions, so onFinish gets an empty result even after a failed reload, unlike the real
 * overlay.
 */
public class NeoForgeLoadingOverlay extends Overlay {
    private final Minecraft minecraft;
    private final ReloadInstance reload;
    private final Consumer<Optional<Throwable>> onFinish;
    private final DisplayWindow displayWindow;
    private final ProgressMeter progressMeter = new ProgressMeter("Minecraft Progress", 1000);
    private float currentProgress;
    private long fadeOutStart = -1L;

    public NeoForgeLoadingOverlay(Minecraft minecraft, ReloadInstance reload, Consumer<Optional<Throwable>> onFinish, DisplayWindow displayWindow) {
        this.minecraft = minecraft;
        this.reload = reload;
        this.onFinish = onFinish;
        this.displayWindow = displayWindow;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.fill(0, 0, minecraft.getWindow().getGuiScaledWidth(), minecraft.getWindow().getGuiScaledHeight(), 0xFFEF323D);
        if (reload.isDone()) {
            minecraft.setOverlay(null);
            displayWindow.close();
            onFinish.accept(Optional.empty());
        }
    }
}
