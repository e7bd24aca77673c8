/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): a widget. Its render notes whether the mouse is over it and draws it the vanilla way; a left
 * click inside it calls onClick.
 */
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

/**
 * Unlike Minecraft's widget, this one has no visible, active or focus state, so each render draws
 * it and each left click in its box fires onClick, without a sound.
 */
public abstract class Widget extends AbstractGui implements IGuiEventListener {
    public int field_230688_j_;
    protected int field_230689_k_;
    public int field_230690_l_;
    public int field_230691_m_;
    protected boolean field_230692_n_;
    private final ITextComponent message;

    public Widget(int x, int y, int width, int height, ITextComponent message) {
        field_230690_l_ = x;
        field_230691_m_ = y;
        field_230688_j_ = width;
        field_230689_k_ = height;
        this.message = message;
    }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        field_230692_n_ = isOver(mouseX, mouseY);
        func_230431_b_(matrixStack, mouseX, mouseY, partialTicks);
    }

    public void func_230431_b_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        Minecraft minecraft = Minecraft.func_71410_x();
        minecraft.func_110434_K().func_110577_a(new ResourceLocation("minecraft", "textures/gui/widgets.png"));
        // One stretched blit, where vanilla joins two half-width blits.
        func_238466_a_(matrixStack, field_230690_l_, field_230691_m_, field_230688_j_, field_230689_k_, 0.0F,
                field_230692_n_ ? 86.0F : 66.0F, 200, 20, 256, 256);
        func_238472_a_(matrixStack, minecraft.field_71466_p, message, field_230690_l_ + field_230688_j_ / 2,
                field_230691_m_ + (field_230689_k_ - 8) / 2, 0xFFFFFFFF);
    }

    public boolean func_230449_g_() {
        return field_230692_n_;
    }

    @Override
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        if (button == 0 && isOver(mouseX, mouseY)) {
            func_230982_a_(mouseX, mouseY);
            return true;
        }
        return false;
    }

    public void func_230982_a_(double mouseX, double mouseY) {
    }

    private boolean isOver(double mouseX, double mouseY) {
        return mouseX >= field_230690_l_ && mouseY >= field_230691_m_ && mouseX < field_230690_l_ + field_230688_j_
                && mouseY < field_230691_m_ + field_230689_k_;
    }
}
