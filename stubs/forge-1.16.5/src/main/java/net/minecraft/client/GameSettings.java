/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): the game's options, handed to the options screens.
 */
package net.minecraft.client;

public class GameSettings {
}
