/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: FML's list of the mods found, which the stand-in loader also constructs.
 */
package net.neoforged.fml;

import java.util.List;

import net.neoforged.fml.common.Mod;

import stubs.game.Mods;

public class ModList {
    private static ModList instance;
    private final List<String> modIds;

    private ModList(List<String> modIds) {
        this.modIds = modIds;
    }

    public static ModList get() {
        return instance;
    }

    public boolean isLoaded(String modId) {
        return modIds.contains(modId);
    }

    public static void load(ClassLoader loader) throws Exception {
        instance = new ModList(Mods.load(loader, "META-INF/neoforge.mods.toml", Mod.class));
    }
}
