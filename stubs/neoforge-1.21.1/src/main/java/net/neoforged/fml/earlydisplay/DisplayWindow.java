/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: FML's early display. start opens the window
 * with a real GL 3.2 core context and paints a few frames: each clears the framebuffer, then draws its
 * progress bar and, once the game has handed it, the Mojang logo. The game then takes the window over. close prints
 * the names of the GL textures still alive in the window's context, which the game goes on using.
 */
package net.neoforged.fml.earlydisplay;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL32C;

import stubs.game.Draw;
import stubs.game.Windows;

public class DisplayWindow {
    private RenderElement.DisplayContext context;
    private SimpleBufferBuilder buffer;
    private long window;
    private int mojangTexture;

    public void start(String mcVersion, String forgeVersion) {
        Windows.start();
        GLFW.glfwDefaultWindowHints();
        GLFW.glfwWindowHint(GLFW.GLFW_CONTEXT_VERSION_MAJOR, 3);
        GLFW.glfwWindowHint(GLFW.GLFW_CONTEXT_VERSION_MINOR, 2);
        GLFW.glfwWindowHint(GLFW.GLFW_OPENGL_PROFILE, GLFW.GLFW_OPENGL_CORE_PROFILE);
        GLFW.glfwWindowHint(GLFW.GLFW_OPENGL_FORWARD_COMPAT, GLFW.GLFW_TRUE);
        window = GLFW.glfwCreateWindow(854, 480, "Minecraft: NeoForge Loading...", 0L, 0L);
        GLFW.glfwMakeContextCurrent(window);
        GL.createCapabilities();
        initRender(mcVersion, forgeVersion);
        paintFramebuffer();
        paintFramebuffer();
    }

    public void initRender(String mcVersion, String forgeVersion) {
        context = new RenderElement.DisplayContext(854, 480, 1, new ElementShader());
        buffer = new SimpleBufferBuilder(64);
    }

    public void paintFramebuffer() {
        GL32C.glClearColor(0.94F, 0.2F, 0.24F, 1.0F);
        GL32C.glClear(GL32C.GL_COLOR_BUFFER_BIT);
        context.elementShader().updateRenderTypeUniform(ElementShader.RenderType.BAR);
        buffer.begin(SimpleBufferBuilder.Format.POS_TEX_COLOR, SimpleBufferBuilder.Mode.QUADS);
        QuadHelper.loadQuad(buffer, 100.0F, context.scaledWidth() - 100.0F, context.scaledHeight() - 60.0F, context.scaledHeight() - 50.0F, 0.0F, 1.0F, 0.0F, 1.0F, 0xFFFFFFFF);
        buffer.draw();
        if (mojangTexture != 0) {
            context.elementShader().updateRenderTypeUniform(ElementShader.RenderType.TEXTURE);
            GL32C.glBindTexture(GL32C.GL_TEXTURE_2D, mojangTexture);
            buffer.begin(SimpleBufferBuilder.Format.POS_TEX_COLOR, SimpleBufferBuilder.Mode.QUADS);
            QuadHelper.loadQuad(buffer, context.scaledWidth() / 2.0F - 128.0F, context.scaledWidth() / 2.0F + 128.0F, 100.0F, 164.0F, 0.0F, 1.0F, 0.0F, 1.0F, 0xFFFFFFFF);
            buffer.draw();
            GL32C.glBindTexture(GL32C.GL_TEXTURE_2D, 0);
        }
        GLFW.glfwSwapBuffers(window);
    }

    /** Shows the game's Mojang logo texture from the next frame on. */
    public void addMojangTexture(int textureId) {
        mojangTexture = textureId;
    }

    public long takeOverGlfwWindow() {
        return window;
    }

    public void close() {
        buffer.close();
        StringBuilder line = new StringBuilder("early display closed, textures left:");
        for (int name = 1; name <= 64; name++) {
            if (GL32C.glIsTexture(name)) {
                line.append(' ').append(name);
            }
        }
        Draw.print(line.toString());
    }
}
