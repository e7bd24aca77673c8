package de.belritro.indlvarnclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static stubs.launch.GameProcess.starting;

import java.util.List;

import org.junit.jupiter.api.Test;

import stubs.launch.GameProcess;

class TitleScreenTest {
    private static final String LARGE = "blit indlvarnclient:textures/gui/menu_button.png ";
    private static final String MINI = "blit indlvarnclient:textures/gui/menu_button_mini.png ";

    @Test
    void layoutAt960x540() throws Exception {
        try (GameProcess game = new GameProcess(false)) {
            List<String> frame = game.send("resize 960 540", "render 420 490");
            assertEquals("blit indlvarnclient:textures/gui/menu_background.png 0,0 960x540 from 0,0 1672x941 of 1672x941", frame.get(0));
            // Large buttons are 226x80 in two touching columns (254+226=480) and rows 87 apart;
            // the fifth, at 367, is centred on 480.
            assertEquals(List.of("254,205 226x80 from 0,0 2098x750 of 2098x750", "480,205 226x80 from 0,0 2098x750 of 2098x750",
                    "254,292 226x80 from 0,0 2098x750 of 2098x750", "480,292 226x80 from 0,0 2098x750 of 2098x750",
                    "367,379 226x80 from 0,0 2098x750 of 2098x750"), starting(frame, LARGE));
            // Minis are 40 square in steps of 52, spanning 408 to 552 around 480; the mouse at
            // 420,490 is on the first, so only it is tinted and its tooltip shows.
            assertEquals(List.of("408,471 40x40 from 0,0 1254x1254 of 1254x1254 tint 0.56,0.92,1,1", "460,471 40x40 from 0,0 1254x1254 of 1254x1254",
                    "512,471 40x40 from 0,0 1254x1254 of 1254x1254"), starting(frame, MINI));
            assertEquals(List.of("\"Language...\""), starting(frame, "tooltip "));
            assertEquals(List.of("\"Accessibility Settings...\""), starting(game.send("render 480 490"), "tooltip "));
            assertEquals(List.of("\"Quit Game\""), starting(game.send("render 530 490"), "tooltip "));
            assertEquals(List.of("\"Minecraft 1.21.1\" 4,518 scale 1 #FFFFFFFF", "\"NeoForge 21.1.77\" 4,528 scale 1 #FFFFFFFF",
                    "\"Copyright Mojang AB. Nicht verbreiten.\" 728,528 scale 1 #FFFFFFFF"), starting(frame, "text ").subList(8, 11));
        }
    }

    @Test
    void eachButtonDoesItsJobWhileEscapeAndClicksBesideDoNothing() throws Exception {
        try (GameProcess game = new GameProcess(false)) {
            // Escape prints nothing here, and each click misses: 480,180 is above the top row at
            // 205, and 454,490 falls between the first two minis (448 to 460).
            assertEquals(List.of(), game.send("resize 960 540", "key 256", "click 10 10", "click 480 180", "click 454 490"));
            assertEquals(List.of("screen SelectWorldScreen", "screen BelritroTitleScreen"), game.send("click 300 240", "key 256"));
            assertEquals(List.of("screen JoinMultiplayerScreen", "screen BelritroTitleScreen"), game.send("click 600 240", "key 256"));
            assertEquals(List.of("screen OptionsScreen", "screen BelritroTitleScreen"), game.send("click 300 330", "key 256"));
            assertEquals(List.of("screen ModListScreen", "screen BelritroTitleScreen"), game.send("click 600 330", "key 256"));
            assertEquals(List.of("open url https://dc.community.example"), game.send("click 480 420"));
            assertEquals(List.of("screen LanguageSelectScreen", "screen BelritroTitleScreen"), game.send("click 428 490", "key 256"));
            assertEquals(List.of("screen AccessibilityOptionsScreen", "screen BelritroTitleScreen"), game.send("click 480 490", "key 256"));
            assertEquals(List.of("Stopping!"), game.send("click 532 490"));
            assertEquals(0, game.exitCode());
        }
    }

    @Test
    void hoveredButtonIsTintedWithALightLabel() throws Exception {
        try (GameProcess game = new GameProcess(false)) {
            List<String> frame = game.send("resize 960 540", "render 300 240");
            assertEquals("254,205 226x80 from 0,0 2098x750 of 2098x750 tint 0.56,0.92,1,1", starting(frame, LARGE).get(0));
            assertEquals("480,205 226x80 from 0,0 2098x750 of 2098x750", starting(frame, LARGE).get(1));
            // The hovered label turns #FFBDF7FF while the longer label stays white at a smaller
            // scale, 1.32 against 1.45.
            assertTrue(frame.contains("text \"Singleplayer\" 314.80,239.20 scale 1.45 #FFBDF7FF"), frame.toString());
            assertTrue(frame.contains("text \"Join the Community Discord\" 377,413.72 scale 1.32 #FFFFFFFF"), "shrunk to fit: " + frame);
        }
    }

    @Test
    void layoutScaleStaysWithinItsBoundsAndTheGridNeverStartsAboveTheTop() throws Exception {
        try (GameProcess game = new GameProcess(false)) {
            // At 1920x1080 every size doubles: 226x80 becomes 452x160.
            assertEquals("508,410 452x160 from 0,0 2098x750 of 2098x750", starting(game.send("resize 1920 1080", "render"), LARGE).get(0));
            // At 240x135 the button only halves to 113x40 instead of shrinking to a quarter, so
            // the scale has a lower bound.
            assertEquals("7,0 113x40 from 0,0 2098x750 of 2098x750", starting(game.send("resize 240 135", "render"), LARGE).get(0));
            // At 960x100 the scale sits on that bound and the grid's top stays at y 0.
            assertEquals("367,0 113x40 from 0,0 2098x750 of 2098x750", starting(game.send("resize 960 100", "render"), LARGE).get(0));
        }
    }

    @Test
    void accountButtonOpensTheIasScreenAndShowsTheUserName() throws Exception {
        try (GameProcess game = new GameProcess(true)) {
            List<String> frame = game.send("resize 960 540", "render 450 490");
            // IAS adds a fourth mini and the row starts half a step (26) further left, at 382, so
            // 382 to 578 stays centred on 480; 450,490 lies in the second mini, 434 to 474, which
            // is the account button.
            assertEquals("382,471 40x40 from 0,0 1254x1254 of 1254x1254", starting(frame, MINI).get(0));
            assertEquals(List.of("\"Accounts (signed in as Steve)\""), starting(frame, "tooltip "));
            assertTrue(frame.contains("text \"Steve\" 439,513 scale 1 #FFFFFFFF"), frame.toString());
            assertEquals(List.of("screen AccountScreen", "screen BelritroTitleScreen"), game.send("click 450 490", "key 256"));
        }
    }
}
