/*
 * Stand-in for the optional IAS account-switcher mod for Minecraft 1.16.5 (not to be had here): its small button, drawn with its own icon.
 */
package the_fireplace.ias.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;

public class GuiButtonWithImage extends Button {
    public GuiButtonWithImage(int x, int y, IPressable onPress) {
        super(x, y, 20, 20, new StringTextComponent(""), onPress);
    }

    @Override
    public void func_230431_b_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("ias", "textures/gui/iasicon.png"));
        func_238466_a_(matrixStack, field_230690_l_, field_230691_m_, 20, 20, 0.0F, 0.0F, 20, 20, 20, 20);
    }
}
