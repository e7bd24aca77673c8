/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: the game's options, handed to the options screens.
 */
package net.minecraft.client;

public class Options {
}
