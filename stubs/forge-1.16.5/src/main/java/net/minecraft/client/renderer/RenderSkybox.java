/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): the main menu's panorama, printed as one draw call.
 */
package net.minecraft.client.renderer;

import stubs.game.Draw;

public class RenderSkybox {
    public void func_217623_a(float partialTicks, float alpha) {
        Draw.print("panorama minecraft:textures/gui/title/background/panorama");
    }
}
