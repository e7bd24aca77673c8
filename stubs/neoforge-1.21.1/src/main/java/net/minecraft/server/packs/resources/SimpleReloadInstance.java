/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: the stand-in's own resource reload, one step a frame: it reads each given resource from
 * the class path, and keeps the first failure for checkExceptions.
 */
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;

public final class SimpleReloadInstance implements ReloadInstance {
    private final ClassLoader loader;
    private final List<String> resources;
    private int loaded;
    private RuntimeException failure;

    public SimpleReloadInstance(ClassLoader loader, List<String> resources) {
        this.loader = loader;
        this.resources = resources;
    }

    /** Loads the next resource. */
    public void step() {
        if (isDone()) {
            return;
        }
        String resource = resources.get(loaded++);
        try (InputStream input = loader.getResourceAsStream(resource)) {
            if (input == null) {
                throw new IOException("Missing resource " + resource);
            }
            input.readAllBytes();
        } catch (IOException exception) {
            failure = failure == null ? new UncheckedIOException(exception) : failure;
        }
    }

    @Override
    public float getActualProgress() {
        return (float) loaded / resources.size();
    }

    @Override
    public boolean isDone() {
        return loaded == resources.size();
    }

    @Override
    public void checkExceptions() {
        if (failure != null) {
            throw failure;
        }
    }
}
