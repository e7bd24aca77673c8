/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: the game's start. It opens the early display, loads the mods,
 * starts the client on the window handed over from the early display, and then takes one command a line from
 * standard input.
 */
package net.minecraft.client.main;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.neoforged.fml.ModList;
import net.neoforged.fml.earlydisplay.DisplayWindow;
import net.neoforged.fml.loading.FMLLoader;

import stubs.game.Console;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        int user = Arrays.asList(args).indexOf("--username");
        DisplayWindow earlyDisplay = new DisplayWindow();
        earlyDisplay.start("1.21.1", FMLLoader.versionInfo().neoForgeVersion());
        ModList.load(Main.class.getClassLoader());
        Console.run(new Minecraft(new User(user >= 0 && user + 1 < args.length ? args[user + 1] : "Player"), earlyDisplay));
    }
}
