/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1 (not to be had here): the game's options, handed to the options screens.
 */
package net.minecraft.client;

public class Options {
}
