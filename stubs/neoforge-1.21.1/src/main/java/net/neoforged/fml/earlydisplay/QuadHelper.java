/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: loads one quad into a buffer builder.
 */
package net.neoforged.fml.earlydisplay;

public final class QuadHelper {
    private QuadHelper() {
    }

    public static void loadQuad(SimpleBufferBuilder builder, float x0, float x1, float y0, float y1, float u0, float u1, float v0, float v1, int colour) {
        builder.pos(x0, y1).tex(u0, v1).colour(colour).endVertex();
        builder.pos(x1, y1).tex(u1, v1).colour(colour).endVertex();
        builder.pos(x1, y0).tex(u1, v0).colour(colour).endVertex();
        builder.pos(x0, y0).tex(u0, v0).colour(colour).endVertex();
    }
}
