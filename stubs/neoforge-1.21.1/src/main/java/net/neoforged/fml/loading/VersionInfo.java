/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: the version of NeoForge.
 */
package net.neoforged.fml.loading;

public record VersionInfo(String neoForgeVersion) {
}
