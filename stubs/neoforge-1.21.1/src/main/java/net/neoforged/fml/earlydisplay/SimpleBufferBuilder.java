/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: the early display's vertex builder. It draws nothing: draw prints each quad
 * built, with the texture bound and that texture's size read back from GL. A closed builder takes no more quads.
 */
package net.neoforged.fml.earlydisplay;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL32C;

import stubs.game.Draw;

public class SimpleBufferBuilder implements AutoCloseable {
    private final List<float[]> vertices = new ArrayList<>();
    private boolean closed;

    public SimpleBufferBuilder(int capacity) {
    }

    public void begin(Format format, Mode mode) {
        if (closed) {
            throw new IllegalStateException("The buffer builder is closed");
        }
        vertices.clear();
    }

    public SimpleBufferBuilder pos(float x, float y) {
        vertices.add(new float[] {x, y});
        return this;
    }

    public SimpleBufferBuilder tex(float u, float v) {
        return this;
    }

    public SimpleBufferBuilder colour(int colour) {
        return this;
    }

    public SimpleBufferBuilder endVertex() {
        return this;
    }

    public void draw() {
        int texture = GL32C.glGetInteger(GL32C.GL_TEXTURE_BINDING_2D);
        int width = GL32C.glGetTexLevelParameteri(GL32C.GL_TEXTURE_2D, 0, GL32C.GL_TEXTURE_WIDTH);
        int height = GL32C.glGetTexLevelParameteri(GL32C.GL_TEXTURE_2D, 0, GL32C.GL_TEXTURE_HEIGHT);
        for (int first = 0; first + 3 < vertices.size(); first += 4) {
            float[] from = vertices.get(first + 3);
            float[] to = vertices.get(first + 1);
            Draw.print("quad " + Draw.number(from[0]) + "," + Draw.number(from[1]) + " " + Draw.number(to[0]) + "," + Draw.number(to[1])
                    + " texture " + texture + " " + width + "x" + height);
        }
    }

    @Override
    public void close() {
        closed = true;
    }

    public enum Format {
        POS_TEX_COLOR
    }

    public enum Mode {
        QUADS
    }
}
