/*
 * Shared by both stand-in games: translation through the assets/NAMESPACE/lang/en_us.json files
 * on the class path, for the game's own namespace and each mod's.
 */
package stubs.game;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public final class Lang {
    private static final Map<String, String> ENTRIES = new HashMap<>();

    private Lang() {
    }

    public static void load(ClassLoader loader, Iterable<String> namespaces) throws IOException {
        for (String namespace : namespaces) {
            for (URL url : Collections.list(loader.getResources("assets/" + namespace + "/lang/en_us.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                        ENTRIES.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
            }
        }
    }

    /** The translation with its %s arguments filled in, or the key itself when none is known. */
    public static String translate(String key, Object... arguments) {
        String format = ENTRIES.getOrDefault(key, key);
        try {
            return String.format(format, arguments);
        } catch (IllegalFormatException exception) {
            return format;
        }
    }
}
