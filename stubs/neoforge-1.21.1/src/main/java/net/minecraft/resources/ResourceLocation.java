/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: a namespaced resource name.
 */
package net.minecraft.resources;

/**
 * Namespace and path are not checked, so invalid characters are accepted where the real factory
 * throws.
 */
public final class ResourceLocation {
    private final String namespace;
    private final String path;

    private ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
