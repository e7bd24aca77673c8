/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): an image decoded with STB into native memory.
 */
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.lwjgl.stb.STBImage;

import stubs.game.Windows;

/**
 * Keeps only size and pixels, without the pixel format, pixel access or texture upload of
 * Minecraft's class.
 */
public final class NativeImage implements AutoCloseable {
    private final int width;
    private final int height;
    private ByteBuffer pixels;

    private NativeImage(int width, int height, ByteBuffer pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }

    public static NativeImage func_195713_a(InputStream input) throws IOException {
        int[] width = new int[1];
        int[] height = new int[1];
        ByteBuffer pixels = Windows.decode(input, width, height);
        return new NativeImage(width[0], height[0], pixels);
    }

    public int func_195702_a() {
        return width;
    }

    public int func_195714_b() {
        return height;
    }

    @Override
    public void close() {
        if (pixels != null) {
            STBImage.stbi_image_free(pixels);
            pixels = null;
        }
    }
}
