/*
 * Sets the game window's icon from a PNG bundled with the mod. `apply` reads the resource into a
 * native buffer, decodes it with STB into RGBA pixels, wraps those in a one-entry GLFW image and
 * passes it to GLFW. Every failure is logged and the window keeps its current icon. Native memory
 * is owned locally and freed on every exit path.
 */
package de.belritro.indlvarnclient;

import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWImage;
import org.lwjgl.stb.STBImage;
import org.lwjgl.system.MemoryStack;
import org.lwjgl.system.MemoryUtil;
import org.slf4j.Logger;

public final class ClientIcon {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Resolved against the mod's own jar root, so it depends on `MOD_ID` matching the assets
     * namespace.
     */
    private static final String ICON_RESOURCE = "/assets/" + BelritroClient.MOD_ID + "/icon.png";

    private ClientIcon() {
    }

    public static void apply(long windowHandle) {
        // A zero handle means no window exists yet, so nothing is read or allocated.
        if (windowHandle == 0L) {
            return;
        }

        ByteBuffer encodedIcon = null;
        ByteBuffer iconPixels = null;
        // The stack frame holds the three small int out-parameters and releases them when the try
        // block ends.
        try (InputStream stream = ClientIcon.class.getResourceAsStream(ICON_RESOURCE);
             MemoryStack stack = MemoryStack.stackPush()) {
            if (stream == null) {
                LOGGER.error("Missing bundled window icon: {}", ICON_RESOURCE);
                return;
            }

            byte[] bytes = stream.readAllBytes();
            if (bytes.length == 0) {
                LOGGER.error("Bundled window icon is empty: {}", ICON_RESOURCE);
                return;
            }

            // STB decodes only from a direct buffer, so the bytes are copied off-heap; flip sets
            // the limit to the byte count.
            encodedIcon = MemoryUtil.memAlloc(bytes.length);
            encodedIcon.put(bytes).flip();

            IntBuffer width = stack.mallocInt(1);
            IntBuffer height = stack.mallocInt(1);
            IntBuffer channels = stack.mallocInt(1);
            // Forcing 4 channels always yields RGBA, which GLFW icons require, whatever the PNG
            // stores; `channels` only receives the original count.
            iconPixels = STBImage.stbi_load_from_memory(encodedIcon, width, height, channels, 4);
            if (iconPixels == null) {
                LOGGER.error("Could not decode bundled window icon: {}", STBImage.stbi_failure_reason());
                return;
            }

            // GLFW copies the pixels during the call, so both the image struct and `iconPixels`
            // may be freed right afterwards.
            try (GLFWImage.Buffer image = GLFWImage.malloc(1)) {
                image.get(0).set(width.get(0), height.get(0), iconPixels);
                GLFW.glfwSetWindowIcon(windowHandle, image);
            }
        } catch (IOException | RuntimeException exception) {
            LOGGER.error("Could not apply bundled window icon", exception);
        } finally {
            if (iconPixels != null) {
                STBImage.stbi_image_free(iconPixels);
            }
            if (encodedIcon != null) {
                MemoryUtil.memFree(encodedIcon);
            }
        }
    }
}
