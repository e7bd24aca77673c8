/*
 * Shared by both stand-in games: starts GLFW once, decodes PNGs with STB, and sets a window's
 * vanilla icons, the stand-in's own 16x16 and 32x32 PNGs.
 */
package stubs.game;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWImage;
import org.lwjgl.stb.STBImage;

public final class Windows {
    private static boolean started;

    private Windows() {
    }

    public static void start() {
        if (!started && !GLFW.glfwInit()) {
            throw new IllegalStateException("GLFW could not start; is DISPLAY set?");
        }
        started = true;
    }

    public static void setIcons(long window, InputStream... pngs) throws IOException {
        try (GLFWImage.Buffer images = GLFWImage.malloc(pngs.length)) {
            ByteBuffer[] pixels = new ByteBuffer[pngs.length];
            for (int index = 0; index < pngs.length; index++) {
                int[] width = new int[1];
                int[] height = new int[1];
                pixels[index] = decode(pngs[index], width, height);
                images.get(index).set(width[0], height[0], pixels[index]);
            }
            GLFW.glfwSetWindowIcon(window, images);
            for (ByteBuffer decoded : pixels) {
                STBImage.stbi_image_free(decoded);
            }
        }
    }

    /** RGBA pixels for STBImage.stbi_image_free, with the size in width[0] and height[0]. */
    public static ByteBuffer decode(InputStream png, int[] width, int[] height) throws IOException {
        byte[] bytes = png.readAllBytes();
        ByteBuffer encoded = BufferUtils.createByteBuffer(bytes.length).put(bytes);
        encoded.flip();
        ByteBuffer pixels = STBImage.stbi_load_from_memory(encoded, width, height, new int[1], 4);
        if (pixels == null) {
            throw new IOException("Could not decode image: " + STBImage.stbi_failure_reason());
        }
        return pixels;
    }

    public static InputStream vanillaIcon(int size) {
        return Windows.class.getResourceAsStream("/icons/icon_" + size + "x" + size + ".png");
    }
}
