/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: the early display's shader, whose uniforms draw nothing here.
 */
package net.neoforged.fml.earlydisplay;

public class ElementShader {
    public void updateTextureUniform(int textureUnit) {
    }

    public void updateRenderTypeUniform(RenderType renderType) {
    }

    public enum RenderType {
        BAR,
        TEXTURE
    }
}
