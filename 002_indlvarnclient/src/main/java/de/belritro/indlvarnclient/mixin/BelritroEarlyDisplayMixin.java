/*
 * Draws a PNG shipped on the classpath as a full-screen background on the early loading window
 * that DisplayWindow runs. The initRender hook decodes the image with stb_image and uploads it as
 * a GL texture once, along with a vertex builder. Each frame the paintFramebuffer hook draws the
 * background first, so the normal early elements paint over it. The texture name doubles as the
 * success flag: it stays 0 on any load failure, and then the paint and addMojangTexture hooks fall
 * back to the stock behaviour. The close hook frees the builder and deletes the texture.
 */
package de.belritro.indlvarnclient.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import net.neoforged.fml.earlydisplay.DisplayWindow;
import net.neoforged.fml.earlydisplay.ElementShader;
import net.neoforged.fml.earlydisplay.QuadHelper;
import net.neoforged.fml.earlydisplay.RenderElement;
import net.neoforged.fml.earlydisplay.SimpleBufferBuilder;

import org.lwjgl.opengl.GL32C;
import org.lwjgl.stb.STBImage;
import org.lwjgl.system.MemoryStack;
import org.lwjgl.system.MemoryUtil;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = DisplayWindow.class, remap = false)
public abstract class BelritroEarlyDisplayMixin {
    /**
     * Classpath-relative path without a leading slash; the lookup below adds one for the
     * Class-based search and passes it bare to class loaders.
     */
    @Unique
    private static final String indlvarnclient$backgroundResource = "assets/indlvarnclient/textures/gui/menu_background.png";

    /**
     * DisplayWindow's own display context, read at paint time for the element shader and the
     * scaled screen size.
     */
    @Shadow
    private RenderElement.DisplayContext context;

    /**
     * OpenGL name of the uploaded image; stays 0 when loading failed, and every other hook checks
     * for 0 before doing anything.
     */
    @Unique
    private int indlvarnclient$backgroundTexture;

    /**
     * Non-null only while a background can be drawn; cleared on load failure and in close.
     */
    @Unique
    private SimpleBufferBuilder indlvarnclient$backgroundBuilder;

    @Inject(method = "initRender", at = @At("RETURN"), remap = false)
    private void indlvarnclient$loadEarlyBackground(final String mcVersion, final String forgeVersion, final CallbackInfo callback) {
        // Runs only after initRender has returned, so DisplayWindow's own setup comes first.
        try {
            indlvarnclient$backgroundBuilder = new SimpleBufferBuilder(64);
            indlvarnclient$backgroundTexture = indlvarnclient$uploadBackground();
        } catch (final Throwable error) {
            if (indlvarnclient$backgroundBuilder != null) {
                indlvarnclient$backgroundBuilder.close();
                indlvarnclient$backgroundBuilder = null;
            }
            System.err.println("BelritroClient could not load its early loading background: " + error);
        }
    }

    @Unique
    private int indlvarnclient$uploadBackground() throws IOException {
        final byte[] encodedBytes;
        try (final InputStream stream = indlvarnclient$openBackgroundResource()) {
            encodedBytes = stream.readAllBytes();
        }

        // stb_image reads from a direct buffer, so the heap array is copied off-heap; flip sets
        // the limit to the byte count for the decoder.
        final ByteBuffer encodedImage = MemoryUtil.memAlloc(encodedBytes.length);
        try {
            encodedImage.put(encodedBytes).flip();

            try (final MemoryStack stack = MemoryStack.stackPush()) {
                final IntBuffer width = stack.mallocInt(1);
                final IntBuffer height = stack.mallocInt(1);
                final IntBuffer channels = stack.mallocInt(1);

                // Asking for 4 channels makes stb always return RGBA, so the GL_RGBA upload below
                // matches even for RGB or greyscale PNGs; channels then only reports the file's
                // own count.
                final ByteBuffer pixels = STBImage.stbi_load_from_memory(encodedImage, width, height, channels, 4);
                if (pixels == null) {
                    throw new IOException("PNG decode failed: " + STBImage.stbi_failure_reason());
                }

                // The decoded pixels are freed in finally, after glTexImage2D has copied them into
                // GL, whether the upload returns or throws.
                try {
                    final int texture = GL32C.glGenTextures();
                    GL32C.glActiveTexture(GL32C.GL_TEXTURE0);
                    GL32C.glBindTexture(GL32C.GL_TEXTURE_2D, texture);
                    // Linear filtering with clamped edges keeps the stretched image smooth and
                    // stops the edges from sampling the opposite border.
                    GL32C.glTexParameteri(GL32C.GL_TEXTURE_2D, GL32C.GL_TEXTURE_MIN_FILTER, GL32C.GL_LINEAR);
                    GL32C.glTexParameteri(GL32C.GL_TEXTURE_2D, GL32C.GL_TEXTURE_MAG_FILTER, GL32C.GL_LINEAR);
                    GL32C.glTexParameteri(GL32C.GL_TEXTURE_2D, GL32C.GL_TEXTURE_WRAP_S, GL32C.GL_CLAMP_TO_EDGE);
                    GL32C.glTexParameteri(GL32C.GL_TEXTURE_2D, GL32C.GL_TEXTURE_WRAP_T, GL32C.GL_CLAMP_TO_EDGE);
                    GL32C.glTexImage2D(
                            GL32C.GL_TEXTURE_2D,
                            0,
                            GL32C.GL_RGBA8,
                            width.get(0),
                            height.get(0),
                            0,
                            GL32C.GL_RGBA,
                            GL32C.GL_UNSIGNED_BYTE,
                            pixels);
                    // Unbinds so DisplayWindow's later texture work starts with no texture bound.
                    GL32C.glBindTexture(GL32C.GL_TEXTURE_2D, 0);
                    return texture;
                } finally {
                    STBImage.stbi_image_free(pixels);
                }
            }
        } finally {
            // The encoded copy is freed in every case, including when decoding throws.
            MemoryUtil.memFree(encodedImage);
        }
    }

    @Unique
    private InputStream indlvarnclient$openBackgroundResource() throws IOException {
        InputStream stream = BelritroEarlyDisplayMixin.class.getResourceAsStream("/" + indlvarnclient$backgroundResource);
        if (stream == null) {
            final ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader != null) {
                stream = loader.getResourceAsStream(indlvarnclient$backgroundResource);
            }
        }
        if (stream == null) {
            final ClassLoader loader = DisplayWindow.class.getClassLoader();
            if (loader != null) {
                stream = loader.getResourceAsStream(indlvarnclient$backgroundResource);
            }
        }
        if (stream == null) {
            throw new IOException("Missing resource " + indlvarnclient$backgroundResource);
        }
        return stream;
    }

    /**
     * Hooked just after the framebuffer clear, so the background is the first thing drawn each
     * frame.
     */
    @Inject(
            method = "paintFramebuffer",
            at = @At(value = "INVOKE", target = "Lorg/lwjgl/opengl/GL32C;glClear(I)V", shift = At.Shift.AFTER),
            remap = false)
    private void indlvarnclient$drawBackgroundBeforeEarlyElements(final CallbackInfo callback) {
        // Nothing is drawn unless loading finished completely.
        if (indlvarnclient$backgroundTexture == 0 || indlvarnclient$backgroundBuilder == null) {
            return;
        }

        // Points the element shader's sampler at unit 0 and switches it to textured rendering
        // before the image is bound there.
        context.elementShader().updateTextureUniform(0);
        context.elementShader().updateRenderTypeUniform(ElementShader.RenderType.TEXTURE);
        GL32C.glActiveTexture(GL32C.GL_TEXTURE0);
        GL32C.glBindTexture(GL32C.GL_TEXTURE_2D, indlvarnclient$backgroundTexture);

        final SimpleBufferBuilder builder = indlvarnclient$backgroundBuilder;
        // One quad from (0,0) to the scaled width and height with UVs 0 to 1 stretches the whole
        // image over the window.
        builder.begin(SimpleBufferBuilder.Format.POS_TEX_COLOR, SimpleBufferBuilder.Mode.QUADS);
        QuadHelper.loadQuad(
                builder,
                0f,
                context.scaledWidth(),
                0f,
                context.scaledHeight(),
                0f,
                1f,
                0f,
                1f,
                0xffffffff);
        builder.draw();
        GL32C.glBindTexture(GL32C.GL_TEXTURE_2D, 0);
    }

    /**
     * While a background is loaded, the addMojangTexture call is skipped entirely; after a failed
     * load it runs as usual.
     */
    @Inject(method = "addMojangTexture", at = @At("HEAD"), cancellable = true, remap = false)
    private void indlvarnclient$replaceMojangLogo(final int textureId, final CallbackInfo callback) {
        if (indlvarnclient$backgroundTexture != 0) {
            callback.cancel();
        }
    }

    /**
     * Frees the vertex builder and deletes the background texture before DisplayWindow's own close
     * runs, as the game keeps using the same GL context; the resets mean a second call does nothing.
     */
    @Inject(method = "close", at = @At("HEAD"), remap = false)
    private void indlvarnclient$releaseBackgroundBuilder(final CallbackInfo callback) {
        if (indlvarnclient$backgroundBuilder != null) {
            indlvarnclient$backgroundBuilder.close();
            indlvarnclient$backgroundBuilder = null;
        }
        if (indlvarnclient$backgroundTexture != 0) {
            GL32C.glDeleteTextures(indlvarnclient$backgroundTexture);
            indlvarnclient$backgroundTexture = 0;
        }
    }
}
