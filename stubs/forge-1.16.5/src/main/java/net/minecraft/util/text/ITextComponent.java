/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): a text component.
 */
package net.minecraft.util.text;

public interface ITextComponent {
    String getString();
}
