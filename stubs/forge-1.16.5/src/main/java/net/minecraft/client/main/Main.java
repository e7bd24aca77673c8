/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): the game's start. It opens the early window, loads the mods, shows the main menu on the
 * window handed over from it, and then takes one command a line from standard input.
 */
package net.minecraft.client.main;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.MainMenuScreen;
import net.minecraft.util.Session;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.progress.ClientVisualization;

import stubs.game.Console;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        int user = Arrays.asList(args).indexOf("--username");
        ClientVisualization earlyWindow = new ClientVisualization();
        earlyWindow.start();
        ModList.load(Main.class.getClassLoader());
        Minecraft minecraft = new Minecraft(new Session(user >= 0 && user + 1 < args.length ? args[user + 1] : "Player"), earlyWindow.handOffWindow());
        minecraft.func_147108_a(new MainMenuScreen());
        Console.run(minecraft);
    }
}
