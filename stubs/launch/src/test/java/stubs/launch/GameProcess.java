/*
 * Test helper for both parts: starts a part's game in a JVM of its own through stubs/launch, on the
 * test run's class path (less the IAS stand-in unless it is asked for), sends console commands and
 * returns what they printed; picks lines out of that, and reads a window's title and icon with xprop.
 */
package stubs.launch;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class GameProcess implements AutoCloseable {
    private static final String SYNC = "sync";
    private final Process process;
    private final BufferedReader output;
    private final Writer input;
    /** What the game printed from its start until it took commands. */
    public final List<String> startup;

    public GameProcess(boolean withIas) throws IOException {
        String classPath = Arrays.stream(System.getProperty("java.class.path").split(File.pathSeparator))
                .filter(entry -> withIas || !entry.matches(".*[/-]ias-1\\.\\d+\\.\\d+.*"))
                .collect(Collectors.joining(File.pathSeparator));
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        process = new ProcessBuilder(java, "-cp", classPath, Launch.class.getName(), "--username", "Steve")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        output = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        input = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
        startup = send();
    }

    /** Sends the commands, and returns what they printed, or all up to the end once the game stops. */
    public List<String> send(String... commands) throws IOException {
        for (String command : commands) {
            input.write(command + "\n");
        }
        List<String> lines = new ArrayList<>();
        try {
            input.write(SYNC + "\n");
            input.flush();
        } catch (IOException stopped) {
            // The game has ended and takes no more input; what it printed is still read below.
        }
        for (String line = output.readLine(); line != null && !line.equals("unknown command: " + SYNC); line = output.readLine()) {
            lines.add(line);
        }
        return lines;
    }

    /** The lines that start with the prefix, each without it. */
    public static List<String> starting(List<String> lines, String prefix) {
        return lines.stream().filter(line -> line.startsWith(prefix)).map(line -> line.substring(prefix.length())).collect(Collectors.toList());
    }

    /** Waits for the game's process to end, and returns its exit code. */
    public int exitCode() throws InterruptedException {
        return process.waitFor();
    }

    @Override
    public void close() throws InterruptedException {
        process.destroy();
        process.waitFor();
    }

    /** The window's title, as xprop reads it, or xprop's message when no window has that title. */
    public static String windowTitle(String title) throws IOException, InterruptedException {
        Matcher matcher = Pattern.compile("WM_NAME\\(\\w+\\) = \"(.*)\"").matcher(xprop(title, "WM_NAME"));
        return matcher.find() ? matcher.group(1) : "no window";
    }

    /** The size of the window's first icon, from the first two numbers of _NET_WM_ICON. */
    public static String windowIconSize(String title) throws IOException, InterruptedException {
        Matcher matcher = Pattern.compile("_NET_WM_ICON\\D*(\\d+)\\D+(\\d+)").matcher(xprop(title, "_NET_WM_ICON"));
        return matcher.find() ? matcher.group(1) + "x" + matcher.group(2) : "no icon";
    }

    private static String xprop(String title, String property) throws IOException, InterruptedException {
        Process xprop = new ProcessBuilder("xprop", "-name", title, property).redirectErrorStream(true).start();
        byte[] bytes = xprop.getInputStream().readAllBytes();
        xprop.waitFor();
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
