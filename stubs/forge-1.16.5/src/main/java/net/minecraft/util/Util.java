/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): the platform's URL opener, which prints the address it is handed.
 */
package net.minecraft.util;

import stubs.game.Draw;

public final class Util {
    private Util() {
    }

    public static OS func_110647_a() {
        return OS.LINUX;
    }

    public enum OS {
        LINUX;

        public void func_195640_a(String url) {
            Draw.print("open url " + url);
        }
    }
}
