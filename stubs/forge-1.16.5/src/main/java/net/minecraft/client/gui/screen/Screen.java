/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): a screen, with its widgets, its size and the client. init(Minecraft, int, int) lays it out
 * anew and then posts Forge's InitGuiEvent.Post; Escape closes it, which returns to the main menu.
 */
package net.minecraft.client.gui.screen;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.widget.Widget;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class Screen extends AbstractGui implements IGuiEventListener {
    protected final List<Widget> field_230710_m_ = new ArrayList<>();
    protected final List<IGuiEventListener> field_230705_e_ = new ArrayList<>();
    protected Minecraft field_230706_i_;
    public int field_230708_k_;
    public int field_230709_l_;

    public void func_231158_b_(Minecraft minecraft, int width, int height) {
        field_230706_i_ = minecraft;
        field_230708_k_ = width;
        field_230709_l_ = height;
        field_230710_m_.clear();
        field_230705_e_.clear();
        func_231160_c_();
        // Posts only InitGuiEvent.Post; Forge also posts a cancellable InitGuiEvent.Pre first and
        // skips init() when it is cancelled.
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(this, field_230710_m_, this::func_230480_a_, widget -> {
            field_230710_m_.remove(widget);
            field_230705_e_.remove(widget);
        }));
    }

    protected void func_231160_c_() {
    }

    protected <T extends Widget> T func_230480_a_(T widget) {
        field_230710_m_.add(widget);
        field_230705_e_.add(widget);
        return widget;
    }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        for (Widget widget : field_230710_m_) {
            widget.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }
    }

    @Override
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        for (IGuiEventListener listener : new ArrayList<>(field_230705_e_)) {
            if (listener.func_231044_a_(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles Escape alone; vanilla also moves focus on Tab and hands other keys to the focused
     * child.
     */
    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && func_231178_ax__()) {
            func_231175_as__();
            return true;
        }
        return false;
    }

    public boolean func_231178_ax__() {
        return true;
    }

    public void func_231175_as__() {
        field_230706_i_.func_147108_a(null);
    }
}
