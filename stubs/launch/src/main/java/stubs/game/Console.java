/*
 * Shared by both stand-in games: reads one command a line from standard input and hands it to the
 * game, until the game stops or the input ends; then prints that it stops and ends the process.
 */
package stubs.game;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.lwjgl.glfw.GLFW;

public final class Console {
    private Console() {
    }

    public interface Game {
        void render(int mouseX, int mouseY);

        void click(int x, int y);

        void key(int code);

        void resize(int width, int height);

        void quit();

        boolean running();
    }

    public static void run(Game game) throws IOException {
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (game.running() && (line = input.readLine()) != null) {
            GLFW.glfwPollEvents();
            String[] words = line.trim().split("\\s+");
            try {
                if (words[0].equals("render") && words.length == 1) {
                    game.render(-1, -1);
                } else if (words[0].equals("render") && words.length == 3) {
                    game.render(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                } else if (words[0].equals("click") && words.length == 3) {
                    game.click(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                } else if (words[0].equals("key") && words.length == 2) {
                    game.key(Integer.parseInt(words[1]));
                } else if (words[0].equals("resize") && words.length == 3) {
                    game.resize(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                } else if (words[0].equals("quit") && words.length == 1) {
                    game.quit();
                } else {
                    Draw.print("unknown command: " + line);
                }
            } catch (NumberFormatException exception) {
                Draw.print("unknown command: " + line);
            }
            System.out.flush();
        }
        Draw.print("Stopping!");
        System.out.flush();
        GLFW.glfwTerminate();
        System.exit(0);
    }
}
