/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: the sets of window icons.
 */
package com.mojang.blaze3d.platform;

public enum IconSet {
    RELEASE
}
