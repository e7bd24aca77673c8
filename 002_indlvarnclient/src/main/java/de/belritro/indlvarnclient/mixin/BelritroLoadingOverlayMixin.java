/*
 * Replaces the whole render of NeoForge's loading overlay with a stretched background image and a
 * centred progress bar. Each frame it smooths the reload progress, reports it to the progress
 * meter and draws at a visibility driven by the fade-out timer. Once the reload is done it records
 * the fade start and calls onFinish once. After one second it draws the next screen underneath the
 * fading overlay. At two seconds it removes the overlay and closes the early display window.
 */
package de.belritro.indlvarnclient.mixin;

import de.belritro.indlvarnclient.BelritroClient;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ReloadInstance;
import net.minecraft.util.Mth;
import net.neoforged.fml.earlydisplay.DisplayWindow;
import net.neoforged.fml.loading.progress.ProgressMeter;
import net.neoforged.neoforge.client.loading.NeoForgeLoadingOverlay;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = NeoForgeLoadingOverlay.class, remap = false)
public abstract class BelritroLoadingOverlayMixin {
    /**
     * The same image the early display uses, loaded here through the game's resource system.
     */
    private static final ResourceLocation BACKGROUND = ResourceLocation.fromNamespaceAndPath(
            BelritroClient.MOD_ID,
            "textures/gui/menu_background.png");
    /**
     * Passed to blit both as the sampled region and as the full texture size, so the whole image
     * is stretched over the screen; they need to match the PNG's pixel size.
     */
    private static final int BACKGROUND_WIDTH = 1672;
    private static final int BACKGROUND_HEIGHT = 941;

    @Shadow @Final private Minecraft minecraft;
    @Shadow @Final private ReloadInstance reload;
    @Shadow @Final private Consumer<Optional<Throwable>> onFinish;
    @Shadow @Final private DisplayWindow displayWindow;
    @Shadow @Final private ProgressMeter progressMeter;
    @Shadow private float currentProgress;
    @Shadow private long fadeOutStart;

    @Inject(method = "render", at = @At("HEAD"), cancellable = true, remap = false)
    private void indlvarnclient$renderLoadingBackground(final GuiGraphics graphics, final int mouseX, final int mouseY, final float partialTick, final CallbackInfo callback) {
        // Cancelled up front so the stock render never runs; everything below stands in for it.
        callback.cancel();

        final long now = Util.getMillis();
        // Seconds since fade-out began, or -1 before the reload is done.
        final float fadeOutTimer = fadeOutStart > -1L ? (now - fadeOutStart) / 1000.0F : -1.0F;
        // Moves 5% of the way toward the real progress each frame; e.g. 0.5 shown and 1.0 actual
        // gives 0.525.
        currentProgress = Mth.clamp(currentProgress * 0.95F + reload.getActualProgress() * 0.05F, 0.0F, 1.0F);
        progressMeter.setAbsolute(Mth.ceil(currentProgress * 1000.0F));
        // Stays at 1 for the first second of the fade, then falls linearly to 0 at two seconds;
        // e.g. 1.5 s gives 0.5. While the timer is -1 the clamp yields 0, so visibility is 1.
        final float visibility = 1.0F - Mth.clamp(fadeOutTimer - 1.0F, 0.0F, 1.0F);
        final int screenWidth = minecraft.getWindow().getGuiScaledWidth();
        final int screenHeight = minecraft.getWindow().getGuiScaledHeight();

        // From one second on, the next screen is drawn first so the fading overlay reveals it.
        if (fadeOutTimer >= 1.0F && minecraft.screen != null) {
            minecraft.screen.render(graphics, 0, 0, partialTick);
        }

        if (visibility > 0.0F) {
            graphics.setColor(1.0F, 1.0F, 1.0F, visibility);
            graphics.blit(BACKGROUND, 0, 0, screenWidth, screenHeight, 0.0F, 0.0F, BACKGROUND_WIDTH, BACKGROUND_HEIGHT, BACKGROUND_WIDTH, BACKGROUND_HEIGHT);
            graphics.setColor(1.0F, 1.0F, 1.0F, 1.0F);

            // Example at 480x270: width min(456, 269) = 269, x = 105; height max(4, 2) = 4, y =
            // min(254, 211) = 211.
            final int barWidth = Math.max(1, Math.min(screenWidth - 24, Math.round(screenWidth * 0.56F)));
            final int barHeight = Math.max(4, Math.round(screenHeight / 120.0F));
            final int barX = (screenWidth - barWidth) / 2;
            final int barY = Math.min(screenHeight - barHeight - 12, Math.round(screenHeight * 0.78F));
            final int alpha = Mth.floor(visibility * 255.0F);
            graphics.fill(barX, barY, barX + barWidth, barY + barHeight, withAlpha(0xFFFFFFFF, alpha));
            graphics.fill(barX + 1, barY + 1, barX + barWidth - 1, barY + barHeight - 1, withAlpha(0xCC101018, alpha));
            // The fill sits 2 pixels inside the outline on every side.
            final int fillWidth = Math.round((barWidth - 4) * currentProgress);
            if (fillWidth > 0) {
                graphics.fill(barX + 2, barY + 2, barX + 2 + fillWidth, barY + barHeight - 2, withAlpha(0xFF45E8D5, alpha));
            }
        }

        if (fadeOutTimer >= 2.0F) {
            progressMeter.complete();
            minecraft.setOverlay(null);
            displayWindow.close();
        }

        // fadeOutStart doubles as a once-only guard, so onFinish runs a single time and receives
        // any reload exception rather than letting it escape.
        if (fadeOutStart == -1L && reload.isDone()) {
            fadeOutStart = now;
            try {
                reload.checkExceptions();
                onFinish.accept(Optional.empty());
            } catch (final Throwable throwable) {
                onFinish.accept(Optional.of(throwable));
            }
            if (minecraft.screen != null) {
                minecraft.screen.init(minecraft, minecraft.getWindow().getGuiScaledWidth(), minecraft.getWindow().getGuiScaledHeight());
            }
        }
    }

    /**
     * Keeps the RGB bits and puts the clamped alpha in the top byte; e.g. alpha 128 on 0xFFFFFFFF
     * gives 0x80FFFFFF.
     */
    private static int withAlpha(final int color, final int alpha) {
        return (color & 0xFFFFFF) | (Math.max(0, Math.min(alpha, 255)) << 24);
    }
}
