/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (not to be had here), under its SRG names: FML's list of the mods found, which the stand-in loader also constructs.
 */
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.common.Mod;

import stubs.game.Lang;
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
        Map<String, String> mods = Mods.find(loader, "META-INF/mods.toml", Mod.class);
        instance = new ModList(new ArrayList<>(mods.keySet()));
        List<String> namespaces = new ArrayList<>(mods.keySet());
        namespaces.add("minecraft");
        Lang.load(loader, namespaces);
        for (String modClass : mods.values()) {
            Class.forName(modClass, true, loader).getDeclaredConstructor().newInstance();
        }
    }
}
