/*
 * Shared by both stand-in games, where no renderer is rebuilt: each draw call is printed as one
 * line, at its screen position after the pose transforms. A texture that no file backs is printed
 * as missing, and a blit under a shader colour other than white with that tint; text is measured at
 * 6 pixels a character with 9-pixel lines.
 */
package stubs.game;

import java.util.HashSet;
import java.util.Set;

public final class Draw {
    public static final int LINE_HEIGHT = 9;
    private static final Set<String> DYNAMIC = new HashSet<>();
    private static final float[] COLOUR = {1.0F, 1.0F, 1.0F, 1.0F};

    private Draw() {
    }

    public static void print(String line) {
        System.out.println(line);
    }

    /** Marks a texture as backed by an image in memory rather than by a file. */
    public static void dynamic(String texture) {
        DYNAMIC.add(texture);
    }

    /** The shader colour, which later blits are tinted with. */
    public static float[] colour() {
        return COLOUR;
    }

    public static void colour(float red, float green, float blue, float alpha) {
        COLOUR[0] = red;
        COLOUR[1] = green;
        COLOUR[2] = blue;
        COLOUR[3] = alpha;
    }

    public static int width(String text) {
        return text.codePointCount(0, text.length()) * 6;
    }

    public static void blit(Pose pose, String texture, int x, int y, int width, int height, float u, float v,
            int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        String[] location = texture.split(":", 2);
        boolean backed = DYNAMIC.contains(texture)
                || Draw.class.getClassLoader().getResource("assets/" + location[0] + "/" + location[1]) != null;
        String tint = COLOUR[0] + COLOUR[1] + COLOUR[2] + COLOUR[3] == 4.0F ? ""
                : " tint " + number(COLOUR[0]) + "," + number(COLOUR[1]) + "," + number(COLOUR[2]) + "," + number(COLOUR[3]);
        print(String.format("blit %s %s %dx%d from %s,%s %dx%d of %dx%d%s%s", texture, at(pose, x, y), width, height,
                number(u), number(v), regionWidth, regionHeight, textureWidth, textureHeight, tint, backed ? "" : " missing"));
    }

    public static void fill(Pose pose, int x1, int y1, int x2, int y2, int colour) {
        print(String.format("fill %s %s #%08X", at(pose, x1, y1), at(pose, x2, y2), colour));
    }

    public static void text(Pose pose, String text, float x, float y, int colour) {
        print(String.format("text \"%s\" %s scale %s #%08X", text, at(pose, x, y), number(pose.scale()), colour));
    }

    private static String at(Pose pose, float x, float y) {
        return number(pose.x(x)) + "," + number(pose.y(y));
    }

    /** A whole number as such, anything else with two decimals. */
    public static String number(float value) {
        return value == Math.round(value) ? Integer.toString(Math.round(value)) : String.format("%.2f", value);
    }
}
