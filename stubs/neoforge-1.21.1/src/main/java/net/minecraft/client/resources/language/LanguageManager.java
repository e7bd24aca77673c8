/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: the language manager, handed to the language screen.
 */
package net.minecraft.client.resources.language;

public class LanguageManager {
}
