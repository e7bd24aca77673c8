/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): binds textures for the draw calls, and names dynamic ones.
 */
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

import stubs.game.Draw;

public class TextureManager {
    private String bound = "minecraft:missingno";
    private int dynamicCount;

    public void func_110577_a(ResourceLocation location) {
        bound = location.toString();
    }

    public ResourceLocation func_110578_a(String name, DynamicTexture texture) {
        ResourceLocation location = new ResourceLocation("minecraft", "dynamic/" + name + "_" + ++dynamicCount);
        Draw.dynamic(location.toString());
        return location;
    }

    public String bound() {
        return bound;
    }
}
