/*
 * Checks that the vanilla MainMenuScreen stays open while the mod puts five large textured buttons
 * in a grid, three minis below and a bundled background in place of its widgets and panorama.
 * Layout, hit areas, hover highlight and label scaling are read back from the printed draw lines
 * at several window sizes.
 */
package de.belritro.indlvarnclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static stubs.launch.GameProcess.starting;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import stubs.launch.GameProcess;

class MainMenuTest {
    private static final String LARGE = "blit indlvarnclient:textures/gui/atm6sky_menu_button.png ";
    private static final String MINI = "blit indlvarnclient:textures/gui/atm6sky_menu_button_mini.png ";

    @Test
    void vanillaWidgetsAreReplacedByLargeAndMiniButtons() throws Exception {
        try (GameProcess game = new GameProcess(false)) {
            List<String> frame = game.send("render");
            // At 854x480 the large buttons are 201x34, in two columns 11 apart (220+201+11=432)
            // and rows 40 apart; the fifth, at 326, sits centred on 427.
            assertEquals(Arrays.asList("220,245 201x34 from 0,180 2172x365 of 2172x724", "432,245 201x34 from 0,180 2172x365 of 2172x724",
                    "220,285 201x34 from 0,180 2172x365 of 2172x724", "432,285 201x34 from 0,180 2172x365 of 2172x724",
                    "326,325 201x34 from 0,180 2172x365 of 2172x724"), starting(frame, LARGE));
            // Minis are 36 square in steps of 47, so 362 to 492 is centred on 427 too.
            assertEquals(Arrays.asList("362,427 36x36 from 0,0 1254x1254 of 1254x1254", "409,427 36x36 from 0,0 1254x1254 of 1254x1254",
                    "456,427 36x36 from 0,0 1254x1254 of 1254x1254"), starting(frame, MINI));
            assertTrue(frame.contains("text \"文\" 377.33,441.44 scale 0.89 #FFFFFFFF"), frame.toString());
            assertTrue(frame.contains("text \"A\" 424.33,441.44 scale 0.89 #FFFFFFFF"), frame.toString());
            assertTrue(frame.contains("text \"×\" 471.33,441.44 scale 0.89 #FFFFFFFF"), frame.toString());
            assertEquals(17, frame.size(), "the background, then eight buttons, each with its label: " + frame);

            List<String> resized = game.send("resize 960 540", "render");
            // At 960x540 everything grows by 1.125: 201 to 226, 34 to 38 and 36 to 40.
            assertEquals("248,275 226x38 from 0,180 2172x365 of 2172x724", starting(resized, LARGE).get(0));
            assertEquals("408,480 40x40 from 0,0 1254x1254 of 1254x1254", starting(resized, MINI).get(0));
        }
    }

    @Test
    void eachButtonDoesItsJobAndAClickBesideThemDoesNothing() throws Exception {
        try (GameProcess game = new GameProcess(false)) {
            // Each click misses: 10,10 is outside the grid, x 426 falls between the columns (421
            // to 432) and x 400 between the first two minis (398 to 409).
            assertEquals(Arrays.asList(), game.send("click 10 10", "click 426 270", "click 400 445"));
            assertEquals(Arrays.asList("screen WorldSelectionScreen"), game.send("click 320 262"));
            // Escape returns to MainMenuScreen because closing a screen opens null, which the
            // client turns into a new menu.
            assertEquals(Arrays.asList("screen MainMenuScreen", "screen MultiplayerScreen"), game.send("key 256", "click 532 262"));
            assertEquals(Arrays.asList("screen MainMenuScreen", "screen OptionsScreen"), game.send("key 256", "click 320 302"));
            assertEquals(Arrays.asList("screen MainMenuScreen", "screen ModListScreen"), game.send("key 256", "click 532 302"));
            assertEquals(Arrays.asList("screen MainMenuScreen", "open url https://dc.community.example"), game.send("key 256", "click 426 342"));
            assertEquals(Arrays.asList("screen LanguageScreen"), game.send("click 380 445"));
            assertEquals(Arrays.asList("screen MainMenuScreen", "screen AccessibilityScreen"), game.send("key 256", "click 427 445"));
            assertEquals(Arrays.asList("screen MainMenuScreen", "Stopping!"), game.send("key 256", "click 474 445"));
            assertEquals(0, game.exitCode());
        }
    }

    @Test
    void hoverHighlightsTheButtonAndALongLabelShrinksToFit() throws Exception {
        try (GameProcess game = new GameProcess(false)) {
            // 300,250 is on the first large button; the highlight is inset 4 pixels on every side
            // of 220,245 to 421,279.
            List<String> frame = game.send("render 300 250");
            assertEquals(Arrays.asList("224,249 417,275 #30FFFFFF"), starting(frame, "fill "));
            assertTrue(frame.contains("text \"Singleplayer\" 274.10,256.84 scale 1.29 #FFFFFFFF"), frame.toString());
            // The longer label gets a smaller scale than Singleplayer's 1.29, so it fits the same
            // button width.
            assertTrue(frame.contains("text \"Join the Community Discord\" 336.67,337.39 scale 1.15 #FFFFFFFF"), frame.toString());
            // 219,244 is one pixel left of and above the first button's corner, so no highlight is
            // drawn.
            assertEquals(Arrays.asList(), starting(game.send("render 219 244"), "fill "));
        }
    }

    @Test
    void bundledBackgroundIsDrawnOverTheScreenInPlaceOfThePanorama() throws Exception {
        try (GameProcess game = new GameProcess(false)) {
            List<String> frame = game.send("render");
            assertEquals("blit minecraft:dynamic/indlvarnclient_atm6sky_background_1 0,0 854x480 from 0,0 1920x1080 of 1920x1080", frame.get(0));
            assertEquals(Arrays.asList(), starting(frame, "panorama"));
        }
    }

    @Test
    void layoutScaleStaysWithinItsBoundsAndTheGridNeverStartsAboveTheTop() throws Exception {
        try (GameProcess game = new GameProcess(false)) {
            // At 1920x1080 the button is 339 wide, not 201×2.25≈452, so the scale stops at an
            // upper bound; at 320x240 it stays at 136 wide, a lower bound.
            assertEquals("612,551 339x57 from 0,180 2172x365 of 2172x724", starting(game.send("resize 1920 1080", "render"), LARGE).get(0));
            assertEquals("20,120 136x23 from 0,180 2172x365 of 2172x724", starting(game.send("resize 320 240", "render"), LARGE).get(0));
            // At 854x100 the short height pulls the scale down to that lower bound and the grid's
            // top stays at y 0.
            assertEquals("287,0 136x23 from 0,180 2172x365 of 2172x724", starting(game.send("resize 854 100", "render"), LARGE).get(0));
        }
    }
}
