/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: the early display's shader, here only the uniforms it is given.
 */
package net.neoforged.fml.earlydisplay;

public class ElementShader {
    private int textureUnit;
    private RenderType renderType = RenderType.BAR;

    public void updateTextureUniform(int textureUnit) {
        this.textureUnit = textureUnit;
    }

    public void updateRenderTypeUniform(RenderType renderType) {
        this.renderType = renderType;
    }

    public enum RenderType {
        BAR,
        TEXTURE
    }
}
