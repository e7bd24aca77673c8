/*
 * Draws a bundled background image over a screen area, loading it into a dynamic texture on the
 * first render call. render calls ensureTexture first, and only draws once textureLocation is set.
 * The image's width and height are kept in static fields and reused as the texture size on every
 * draw.
 */
package de.belritro.indlvarnclient;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.NativeImage;
import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ClientBackgroundRenderer {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final String IMAGE_RESOURCE = "/assets/indlvarnclient/textures/gui/atm6sky_background.png";

    private static ResourceLocation textureLocation;
    private static boolean attemptedLoad;
    private static int textureWidth;
    private static int textureHeight;

    private ClientBackgroundRenderer() {
    }

    public static void render(MatrixStack matrixStack, int width, int height) {
        ensureTexture();
        // Stays null after a missing or failed load, and this method then draws nothing.
        if (textureLocation == null) {
            return;
        }

        Minecraft minecraft = Minecraft.func_71410_x();
        RenderSystem.enableTexture();
        RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        minecraft.func_110434_K().func_110577_a(textureLocation);
        // The whole image, from 0,0 to its stored width and height, is given for the area 0,0 to
        // width by height, and those same sizes are passed as the full texture size.
        AbstractGui.func_238466_a_(matrixStack, 0, 0, width, height, 0.0F, 0.0F, textureWidth, textureHeight,
                textureWidth, textureHeight);
    }

    private static void ensureTexture() {
        if (attemptedLoad) {
            return;
        }
        // Set before loading, so a failure is logged once and never retried on later frames.
        attemptedLoad = true;

        NativeImage image = null;
        try (InputStream input = ClientBackgroundRenderer.class.getResourceAsStream(IMAGE_RESOURCE)) {
            if (input == null) {
                // Sends a missing resource into the same catch and log as a decode failure.
                throw new IOException("Missing bundled background: " + IMAGE_RESOURCE);
            }
            image = NativeImage.func_195713_a(input);
            textureWidth = image.func_195702_a();
            textureHeight = image.func_195714_b();
            DynamicTexture texture = new DynamicTexture(image);
            // The texture now owns the image and closes it itself.
            image = null;
            textureLocation = Minecraft.func_71410_x().func_110434_K()
                    .func_110578_a("indlvarnclient_atm6sky_background", texture);
        } catch (IOException | RuntimeException exception) {
            LOGGER.error("Could not load the bundled ATM6 To the Sky background", exception);
        } finally {
            // Non-null only if decoding worked but an error came before the texture took the
            // image, so it is closed here instead of leaked.
            if (image != null) {
                image.close();
            }
        }
    }
}
