/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: the physical sides.
 */
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
