/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): something on a screen that takes input.
 */
package net.minecraft.client.gui;

public interface IGuiEventListener {
    default boolean func_231044_a_(double mouseX, double mouseY, int button) {
        return false;
    }
}
