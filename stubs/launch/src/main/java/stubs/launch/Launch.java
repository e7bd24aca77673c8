/*
 * Stand-in for the mod loaders' Mixin launch (FML on Forge 1.16.5, NeoForge's on 1.21.1), which
 * cannot be had here. It starts the served Mixin library with MixinService, adds each mod's mixin
 * configs the way its loader finds them (the MixinConfigs attribute of a jar manifest for Forge,
 * [[mixins]] config entries in META-INF/neoforge.mods.toml for NeoForge), and runs the game's main
 * through a GameClassLoader that applies them.
 */
package stubs.launch;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Launch {
    private static final Pattern NEOFORGE_MIXIN = Pattern.compile("\\[\\[mixins]]\\s*config\\s*=\\s*\"([^\"]+)\"");
    private static IMixinTransformer transformer;

    private Launch() {
    }

    public static void main(String[] args) throws Throwable {
        ClassLoader game = gameLoader(classPath());
        Thread.currentThread().setContextClassLoader(game);
        Method main = game.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class);
        try {
            main.invoke(null, (Object) args);
        } catch (InvocationTargetException exception) {
            throw exception.getCause();
        }
    }

    /** The entries of java.class.path, which hold the game, its loader and the mods. */
    public static URL[] classPath() throws IOException {
        List<URL> urls = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            urls.add(new File(entry).toURI().toURL());
        }
        return urls.toArray(new URL[0]);
    }

    /** A fresh class loader over the class path; Mixin is started once a JVM and serves them all. */
    public static synchronized ClassLoader gameLoader(URL[] classPath) throws Exception {
        if (transformer == null) {
            MixinBootstrap.init();
            try (URLClassLoader mods = new URLClassLoader(classPath, null)) {
                for (String config : mixinConfigs(mods)) {
                    Mixins.addConfiguration(config);
                }
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = MixinService.transformerFactory.createTransformer();
        }
        return new GameClassLoader(classPath, transformer);
    }

    private static List<String> mixinConfigs(ClassLoader mods) throws IOException {
        List<String> configs = new ArrayList<>();
        for (URL url : Collections.list(mods.getResources("META-INF/MANIFEST.MF"))) {
            try (InputStream input = url.openStream()) {
                String attribute = new Manifest(input).getMainAttributes().getValue("MixinConfigs");
                for (String config : attribute == null ? new String[0] : attribute.split(",")) {
                    configs.add(config.trim());
                }
            }
        }
        for (URL url : Collections.list(mods.getResources("META-INF/neoforge.mods.toml"))) {
            try (InputStream input = url.openStream()) {
                Matcher matcher = NEOFORGE_MIXIN.matcher(new String(input.readAllBytes(), StandardCharsets.UTF_8));
                while (matcher.find()) {
                    configs.add(matcher.group(1));
                }
            }
        }
        return configs;
    }
}
