/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): FML's list
 * of the mods found, which the stand-in loader also constructs.
 */
package net.minecraftforge.fml;

import java.util.List;

import net.minecraftforge.fml.common.Mod;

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
        instance = new ModList(Mods.load(loader, "META-INF/mods.toml", Mod.class));
    }
}
