/*
 * Part of the stand-in Mixin launch: defines the game's, the stand-ins' and the mods' classes
 * itself, each passed through the Mixin transformer, and leaves the JDK, Mixin, ASM, the logging
 * libraries, LWJGL and the shared stand-in helpers to the launcher's own class loader.
 */
package stubs.launch;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

final class GameClassLoader extends URLClassLoader {
    private static final String[] SHARED = {"java.", "javax.", "jdk.", "sun.", "org.spongepowered.", "org.objectweb.asm.",
            "org.apache.logging.", "org.slf4j.", "org.lwjgl.", "com.google.", "stubs."};
    private final IMixinTransformer transformer;

    GameClassLoader(URL[] classPath, IMixinTransformer transformer) {
        super(classPath, ClassLoader.getPlatformClassLoader());
        this.transformer = transformer;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : SHARED) {
            if (name.startsWith(prefix)) {
                return Launch.class.getClassLoader().loadClass(name);
            }
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) {
                return loaded;
            }
            byte[] bytes;
            try (InputStream input = getResourceAsStream(name.replace('.', '/') + ".class")) {
                bytes = input == null ? null : input.readAllBytes();
            } catch (IOException exception) {
                throw new ClassNotFoundException(name, exception);
            }
            // A class that Mixin copies under a new name has no bytes of its own on the class path.
            bytes = bytes == null ? transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), name)
                    : transformer.transformClassBytes(name, name, bytes);
            if (bytes == null) {
                return super.loadClass(name, resolve);
            }
            return defineClass(name, bytes, 0, bytes.length);
        }
    }
}
