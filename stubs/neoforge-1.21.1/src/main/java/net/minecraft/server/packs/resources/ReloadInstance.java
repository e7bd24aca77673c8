/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: a resource reload in progress.
 */
package net.minecraft.server.packs.resources;

public interface ReloadInstance {
    float getActualProgress();

    boolean isDone();

    void checkExceptions();
}
