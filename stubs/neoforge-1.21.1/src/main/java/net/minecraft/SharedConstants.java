/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: the game's version.
 */
package net.minecraft;

public final class SharedConstants {
    private SharedConstants() {
    }

    public static WorldVersion getCurrentVersion() {
        return () -> "1.21.1";
    }
}
