/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: the clock and the platform's URL opener, which prints the address it is handed.
 */
package net.minecraft;

import java.net.URI;

import stubs.game.Draw;

public final class Util {
    private Util() {
    }

    public static long getMillis() {
        return System.nanoTime() / 1_000_000L;
    }

    public static OS getPlatform() {
        return OS.LINUX;
    }

    public enum OS {
        LINUX;

        public void openUri(URI uri) {
            Draw.print("open url " + uri);
        }
    }
}
