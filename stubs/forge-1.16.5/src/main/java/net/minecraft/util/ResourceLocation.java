/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): a namespaced resource name.
 */
package net.minecraft.util;

public class ResourceLocation {
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
