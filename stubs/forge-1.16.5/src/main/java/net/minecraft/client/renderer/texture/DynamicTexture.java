/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): a texture made from an image in memory, which it owns.
 */
package net.minecraft.client.renderer.texture;

public class DynamicTexture {
    private final NativeImage image;

    public DynamicTexture(NativeImage image) {
        this.image = image;
    }
}
