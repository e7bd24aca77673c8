/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: a game version.
 */
package net.minecraft;

public interface WorldVersion {
    String getName();
}
