/*
 * Checks that the early loading window and the main game window both carry
 * ClientBranding.WINDOW_TITLE and a 64x64 icon, finding the window by that title through
 * GameProcess.
 */
package de.belritro.indlvarnclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

import stubs.launch.GameProcess;
import stubs.launch.Launch;

class WindowBrandingTest {
    @Test
    void earlyLoadingWindowIsCreatedWithTheBrandTitleAndIcon() throws Exception {
        // Loads ClientVisualization through the game's class loader and calls its private
        // initWindow by reflection, so only the early window is made and no client is started.
        Class<?> visualization = Launch.gameLoader(Launch.classPath()).loadClass("net.minecraftforge.fml.loading.progress.ClientVisualization");
        Method initWindow = visualization.getDeclaredMethod("initWindow", String.class);
        initWindow.setAccessible(true);
        initWindow.invoke(visualization.getDeclaredConstructor().newInstance(), "1.16.5");

        assertEquals(ClientBranding.WINDOW_TITLE, GameProcess.windowTitle(ClientBranding.WINDOW_TITLE));
        assertEquals("64x64", GameProcess.windowIconSize(ClientBranding.WINDOW_TITLE));
    }

    @Test
    void mainWindowKeepsTheBrandTitleAndIconAfterVanillaSetsItsOwn() throws Exception {
        try (GameProcess game = new GameProcess(false)) {
            // The client's constructor sets its own title and 16 and 32 pixel icons, so the brand
            // must be applied after that.
            assertEquals("Sample Minecraft Community - All the Mods 6 - To the Sky", GameProcess.windowTitle(ClientBranding.WINDOW_TITLE));
            assertEquals("64x64", GameProcess.windowIconSize(ClientBranding.WINDOW_TITLE));
            game.send("quit");
            assertEquals(0, game.exitCode());
        }
    }
}
