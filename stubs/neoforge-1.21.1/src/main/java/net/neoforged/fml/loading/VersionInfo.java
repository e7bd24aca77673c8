/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: the versions of NeoForge and of the game.
 */
package net.neoforged.fml.loading;

public record VersionInfo(String neoForgeVersion, String mcVersion) {
}
