/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): the physical sides.
 */
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
