/*
 * Starts the game with the flag given to GameProcess set or cleared (cleared, the multiplayer
 * screen gets no IAS button) and checks, from the printed draw lines and opened screens, where the
 * account controls appear. send returns every line printed for its commands, and starting keeps
 * the lines that begin with a prefix, with the prefix cut off.
 */
package de.belritro.indlvarnclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static stubs.launch.GameProcess.starting;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import stubs.launch.GameProcess;

class IasSupportTest {
    @Test
    void accountButtonOpensTheSelectorFromTheMenuUnderTheSessionName() throws Exception {
        try (GameProcess game = new GameProcess(true)) {
            List<String> frame = game.send("render");
            // Four minis here against three without IAS: in steps of 47 from 338 they span 338 to
            // 515, which keeps the row centred at about 426.
            assertEquals(Arrays.asList("338,427 36x36 from 0,0 1254x1254 of 1254x1254", "385,427 36x36 from 0,0 1254x1254 of 1254x1254",
                    "432,427 36x36 from 0,0 1254x1254 of 1254x1254", "479,427 36x36 from 0,0 1254x1254 of 1254x1254"),
                    starting(frame, "blit indlvarnclient:textures/gui/atm6sky_menu_button_mini.png "));
            assertTrue(frame.contains("text \"Account: Steve\" 365.67,417.22 scale 0.89 #FFFFFFFF"), frame.toString());
            // 403,445 lies in the second mini (385 to 421), so that slot is the account button;
            // Escape then brings back the menu.
            assertEquals(Arrays.asList("screen GuiAccountSelector", "screen MainMenuScreen"), game.send("click 403 445", "key 256"));
        }
    }

    @Test
    void multiplayerScreenGetsAnIasButtonOnlyWithIas() throws Exception {
        try (GameProcess game = new GameProcess(true)) {
            List<String> frame = game.send("click 532 262", "render");
            assertTrue(frame.contains("text \"Back\" 415,434 scale 1 #FFFFFFFF"), frame.toString());
            assertTrue(frame.contains("text \"IAS\" 587,458 scale 1 #FFFFFFFF"), frame.toString());
            assertEquals(Arrays.asList("screen GuiAccountSelector", "screen MultiplayerScreen"), game.send("click 596 462", "key 256"));
        }
        try (GameProcess game = new GameProcess(false)) {
            // Without the flag the frame holds only the screen line from the click, the vanilla
            // back button's blit and its label, so nothing is added.
            List<String> frame = game.send("click 532 262", "render");
            assertEquals(Arrays.asList("screen MultiplayerScreen", "blit minecraft:textures/gui/widgets.png 327,428 200x20 from 0,66 200x20 of 256x256 missing",
                    "text \"Back\" 415,434 scale 1 #FFFFFFFF"), frame);
        }
    }

    @Test
    void iasOwnButtonLeavesMenuAndMultiplayerAndItsLabelOnlyTheMenu() throws Exception {
        try (GameProcess game = new GameProcess(true)) {
            List<String> menu = game.send("render");
            assertEquals(Arrays.asList(), starting(menu, "blit ias:"));
            assertEquals(Arrays.asList(), starting(menu, "text \"Logged in as"));
            List<String> multiplayer = game.send("click 532 262", "render");
            assertEquals(Arrays.asList(), starting(multiplayer, "blit ias:"));
            // Only the multiplayer screen shows the label; with the prefix cut, what is left is
            // the session name, its position and its colour.
            assertEquals(Arrays.asList(" Steve\" 373,10 scale 1 #FFCCCCCC"), starting(multiplayer, "text \"Logged in as"));
        }
    }
}
