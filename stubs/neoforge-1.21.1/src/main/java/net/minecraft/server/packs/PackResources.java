/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: a resource pack, here only handed to Window.setIcon.
 */
package net.minecraft.server.packs;

public interface PackResources {
}
