/*
 * Shared by the stand-in loaders (Forge 1.16.5's FML and NeoForge 1.21.1's): finds the mods on
 * the class path the way FML does, by their toml file and the @Mod class in the same jar or
 * folder, leaving out a mod whose @Mod dist does not include CLIENT.
 */
package stubs.game;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public final class Mods {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");

    private Mods() {
    }

    /**
     * Finds the mods, loads the lang files of the game and of each mod, constructs each mod's @Mod
     * class as the loader does, and returns their ids.
     */
    public static List<String> load(ClassLoader loader, String toml, Class<?> modAnnotation) throws Exception {
        Map<String, String> mods = find(loader, toml, modAnnotation);
        List<String> namespaces = new ArrayList<>(mods.keySet());
        namespaces.add("minecraft");
        Lang.load(loader, namespaces);
        for (String modClass : mods.values()) {
            Class.forName(modClass, true, loader).getDeclaredConstructor().newInstance();
        }
        return new ArrayList<>(mods.keySet());
    }

    /** Mod id to the name of its @Mod class, for each mod that a toml file lists. */
    private static Map<String, String> find(ClassLoader loader, String toml, Class<?> modAnnotation) throws IOException {
        Map<String, String> mods = new LinkedHashMap<>();
        String descriptor = "L" + modAnnotation.getName().replace('.', '/') + ";";
        for (URL url : Collections.list(loader.getResources(toml))) {
            List<String> ids = new ArrayList<>();
            try (InputStream input = url.openStream()) {
                Matcher matcher = MOD_ID.matcher(new String(input.readAllBytes(), StandardCharsets.UTF_8));
                while (matcher.find()) {
                    ids.add(matcher.group(1));
                }
            }
            for (byte[] bytes : classesBeside(url)) {
                ClassNode node = new ClassNode();
                new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE);
                for (AnnotationNode annotation : node.visibleAnnotations == null ? new ArrayList<AnnotationNode>() : node.visibleAnnotations) {
                    if (annotation.desc.equals(descriptor) && ids.contains(value(annotation, "value")) && forClient(value(annotation, "dist"))) {
                        mods.put((String) value(annotation, "value"), node.name.replace('/', '.'));
                    }
                }
            }
        }
        return mods;
    }

    private static Object value(AnnotationNode annotation, String name) {
        for (int index = 0; annotation.values != null && index < annotation.values.size(); index += 2) {
            if (annotation.values.get(index).equals(name)) {
                return annotation.values.get(index + 1);
            }
        }
        return null;
    }

    private static boolean forClient(Object dist) {
        if (dist == null) {
            return true;
        }
        for (Object entry : (List<?>) dist) {
            if ("CLIENT".equals(((String[]) entry)[1])) {
                return true;
            }
        }
        return false;
    }

    private static List<byte[]> classesBeside(URL toml) throws IOException {
        List<byte[]> classes = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            try (JarFile jar = new JarFile(Paths.get(URI.create(((JarURLConnection) toml.openConnection()).getJarFileURL().toString())).toFile())) {
                for (JarEntry entry : Collections.list(jar.entries())) {
                    if (entry.getName().endsWith(".class")) {
                        try (InputStream input = jar.getInputStream(entry)) {
                            classes.add(input.readAllBytes());
                        }
                    }
                }
            }
            return classes;
        }
        Path root = Paths.get(URI.create(toml.toString())).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                classes.add(Files.readAllBytes(file));
            }
        }
        return classes;
    }
}
