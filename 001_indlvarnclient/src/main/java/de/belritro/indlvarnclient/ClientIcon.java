/*
 * Sets a GLFW window's icon from a PNG bundled on the classpath. apply reads the resource fully
 * into heap bytes and copies them into an off-heap buffer. STB decodes that buffer to pixels,
 * which are passed as one GLFWImage to glfwSetWindowIcon. Every failure is logged and swallowed,
 * so callers such as the window-creation mixin never see an exception. Both native buffers are
 * freed in finally, whichever step fails.
 */
package de.belritro.indlvarnclient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWImage;
import org.lwjgl.stb.STBImage;
import org.lwjgl.system.MemoryStack;
import org.lwjgl.system.MemoryUtil;

@OnlyIn(Dist.CLIENT)
public final class ClientIcon {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final String ICON_RESOURCE = "/assets/indlvarnclient/icon.png";

    private ClientIcon() {
    }

    public static void apply(long windowHandle) {
        // A zero handle means window creation failed, so there is nothing to set an icon on.
        if (windowHandle == 0L) {
            return;
        }

        ByteBuffer encodedImage = null;
        ByteBuffer decodedImage = null;
        try (InputStream input = ClientIcon.class.getResourceAsStream(ICON_RESOURCE);
                MemoryStack stack = MemoryStack.stackPush()) {
            if (input == null) {
                LOGGER.error("Missing bundled window icon: {}", ICON_RESOURCE);
                return;
            }

            byte[] imageBytes = readAll(input);
            if (imageBytes.length == 0) {
                LOGGER.error("Bundled window icon is empty: {}", ICON_RESOURCE);
                return;
            }

            // STB reads from direct memory, so the heap array is copied into a memAlloc buffer,
            // and flip limits it to the copied length.
            encodedImage = MemoryUtil.memAlloc(imageBytes.length);
            encodedImage.put(imageBytes).flip();

            IntBuffer width = stack.mallocInt(1);
            IntBuffer height = stack.mallocInt(1);
            IntBuffer channels = stack.mallocInt(1);
            // The last argument asks for four channels, so the pixels are RGBA whatever the file
            // stores. channels only receives the file's own count and is not read.
            decodedImage = STBImage.stbi_load_from_memory(encodedImage, width, height, channels, 4);
            if (decodedImage == null) {
                LOGGER.error("Could not decode bundled window icon: {}", STBImage.stbi_failure_reason());
                return;
            }

            // The GLFWImage only points at decodedImage, which stays allocated until finally,
            // after glfwSetWindowIcon has copied the pixels.
            try (GLFWImage.Buffer images = GLFWImage.malloc(1)) {
                images.get(0).set(width.get(0), height.get(0), decodedImage);
                GLFW.glfwSetWindowIcon(windowHandle, images);
            }
        } catch (IOException | RuntimeException exception) {
            LOGGER.error("Could not apply bundled window icon", exception);
        } finally {
            if (decodedImage != null) {
                STBImage.stbi_image_free(decodedImage);
            }
            if (encodedImage != null) {
                MemoryUtil.memFree(encodedImage);
            }
        }
    }

    /**
     * Reads to end of stream in 8192-byte chunks, and an empty resource gives an empty array.
     */
    private static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = input.read(buffer)) != -1) {
            output.write(buffer, 0, count);
        }
        return output.toByteArray();
    }
}
