/*
 * Reads the lines printed while the game starts (game.startup) and checks the title screen that
 * replaces vanilla's, the window branding, the early display's frames and the loading overlay,
 * which draws a background and progress bar and then fades into the title screen. overlayFrames
 * cuts those lines into one list per progress report, and overlayAlpha reads the overlay's
 * visibility from its outline fill.
 */
package de.belritro.indlvarnclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import stubs.launch.GameProcess;

class StartupTest {
    private static final String TITLE = "Belritro Minecraft Community - Sky Frogs";
    private static final String BACKGROUND = "blit indlvarnclient:textures/gui/menu_background.png 0,0 854x480 from 0,0 1672x941 of 1672x941";

    /** The overlay's frames, each from its progress report up to the next. */
    private static List<List<String>> overlayFrames(List<String> startup) {
        List<List<String>> frames = new ArrayList<>();
        for (String line : startup) {
            // Lines before the first report are dropped; "progress Minecraft Progress complete"
            // fails the pattern, so it stays in the last frame, as the fade test expects.
            if (line.matches("progress Minecraft Progress \\d+ of 1000")) {
                frames.add(new ArrayList<>());
            }
            if (!frames.isEmpty()) {
                frames.get(frames.size() - 1).add(line);
            }
        }
        return frames;
    }

    /** The alpha of the progress bar's outline, which follows the overlay's visibility; 0 once it draws nothing. */
    private static int overlayAlpha(List<String> frame) {
        // The prefix is 22 characters long, so characters 22 and 23 are the colour's first hex
        // byte, its alpha: #FFFFFFFF gives 255.
        return frame.stream().filter(line -> line.startsWith("fill 188,374 666,378 #")).map(line -> Integer.parseInt(line.substring(22, 24), 16))
                .findFirst().orElse(0);
    }

    @Test
    void modReplacesEveryTitleScreenBeingOpened() throws Exception {
        try (GameProcess game = new GameProcess(false)) {
            assertEquals(List.of("screen BelritroTitleScreen"), game.startup.stream().filter(line -> line.startsWith("screen ")).toList());
            // Going back from the world list opens the mod's screen again, not vanilla's.
            assertEquals(List.of("screen SelectWorldScreen", "screen BelritroTitleScreen"), game.send("click 320 210", "key 256"));
        }
    }

    @Test
    void windowIsTitledForTheCommunity() throws Exception {
        try (GameProcess game = new GameProcess(false)) {
            assertEquals(TITLE, GameProcess.windowTitle(TITLE));
        }
    }

    @Test
    void windowShowsTheBundledIconAfterVanillaSetsItsOwn() throws Exception {
        try (GameProcess game = new GameProcess(false)) {
            assertEquals("64x64", GameProcess.windowIconSize(TITLE));
        }
    }

    @Test
    void earlyDisplayDrawsTheBackgroundFirstAndNoMojangLogo() throws Exception {
        try (GameProcess game = new GameProcess(false)) {
            List<String> quads = game.startup.stream().filter(line -> line.startsWith("quad ")).toList();
            // Three early frames of two quads each: the background over 854x480 with a nonzero
            // texture id, then an untextured quad from 100,420 to 754,430.
            assertEquals(6, quads.size(), quads.toString());
            for (int frame = 0; frame < 3; frame++) {
                assertTrue(quads.get(2 * frame).matches("quad 0,0 854,480 texture [1-9]\\d* 1672x941"), quads.toString());
                assertEquals("quad 100,420 754,430 texture 0 0x0", quads.get(2 * frame + 1));
            }
            // Token 4 of the first quad is the background's texture id, which the closing line
            // must not list.
            String background = quads.get(0).split(" ")[4];
            String closed = game.startup.stream().filter(line -> line.startsWith("early display closed")).findFirst().orElseThrow();
            assertFalse(List.of(closed.split(" ")).contains(background), "the background texture is deleted on close: " + closed);
        }
    }

    @Test
    void loadingOverlayDrawsBackgroundAndProgressThenFadesToTheTitleScreen() throws Exception {
        try (GameProcess game = new GameProcess(false)) {
            List<List<String>> frames = overlayFrames(game.startup);
            List<String> first = frames.get(0);
            assertEquals(List.of(BACKGROUND, "fill 188,374 666,378 #FFFFFFFF", "fill 189,375 665,377 #FF101018", "fill 190,376 198,376 #FF45E8D5"),
                    first.subList(1, first.size()));
            List<String> last = frames.get(frames.size() - 1);
            // Index 0 is the progress line; by the last frame the title screen's background comes
            // first, beneath the overlay.
            assertTrue(last.get(1).startsWith("blit indlvarnclient:textures/gui/menu_background.png 0,0 854x480"), "the title screen underneath: " + last);
            assertEquals("progress Minecraft Progress complete", last.get(last.size() - 2));
            assertTrue(last.get(last.size() - 1).startsWith("early display closed"), last.toString());
        }
    }

    @Test
    void progressIsSmoothedTheOverlayFadesAndOnFinishRunsOnce() throws Exception {
        try (GameProcess game = new GameProcess(false)) {
            List<List<String>> frames = overlayFrames(game.startup);
            List<Integer> progress = frames.stream().map(frame -> Integer.parseInt(frame.get(0).split(" ")[3])).toList();
            assertEquals(List.of(17, 50, 97), progress.subList(0, 3));
            for (int index = 3; index < progress.size(); index++) {
                // From the fourth report on, each value moves 5% of the rest of the way to 1000:
                // 97 gives 97×0.95+50 ≈ 142, with 1 of slack for rounding.
                assertEquals(progress.get(index - 1) * 0.95 + 50.0, progress.get(index), 1.0, "5% of the way to done: " + progress);
            }
            int visibility = 255;
            for (List<String> frame : frames) {
                boolean titleUnderneath = frame.stream().anyMatch(line -> line.contains("menu_button.png"));
                // A frame shows the title screen's buttons exactly when its alpha is below 255; a
                // frame with no outline counts as 0 and so must show them.
                assertEquals(titleUnderneath, overlayAlpha(frame) < 255, "the title screen shows from the fade on: " + frame);
                assertTrue(overlayAlpha(frame) <= visibility, "the overlay only fades: " + frame);
                visibility = overlayAlpha(frame);
            }
            assertTrue(visibility < 128, "the overlay faded out before it was removed");
            // However long the fade lasts, the title screen is opened only once.
            assertEquals(1, game.startup.stream().filter(line -> line.equals("screen BelritroTitleScreen")).count());
        }
    }
}
