/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: an element of the early display, and the display context the elements are drawn in.
 */
package net.neoforged.fml.earlydisplay;

public class RenderElement {
    public record DisplayContext(int width, int height, int scale, ElementShader elementShader) {
        public int scaledWidth() {
            return width / scale;
        }

        public int scaledHeight() {
            return height / scale;
        }
    }
}
