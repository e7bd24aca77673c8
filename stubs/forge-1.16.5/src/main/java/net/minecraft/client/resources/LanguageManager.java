/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): the language manager, handed to the language screen.
 */
package net.minecraft.client.resources;

public class LanguageManager {
}
