/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: the loader's version information.
 */
package net.neoforged.fml.loading;

public final class FMLLoader {
    private FMLLoader() {
    }

    public static VersionInfo versionInfo() {
        return new VersionInfo("21.1.77");
    }
}
