/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): the vanilla main menu, with its panorama and a few vanilla buttons. Escape leaves it open.
 */
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.renderer.RenderSkybox;
import net.minecraft.util.text.TranslationTextComponent;

public class MainMenuScreen extends Screen {
    private final RenderSkybox field_209101_K = new RenderSkybox();

    @Override
    protected void func_231160_c_() {
        // Adds just three buttons; vanilla's menu also has Realms, Mods, Options, language and
        // accessibility buttons.
        int y = field_230709_l_ / 4 + 48;
        func_230480_a_(new Button(field_230708_k_ / 2 - 100, y, 200, 20, new TranslationTextComponent("menu.singleplayer"),
                button -> field_230706_i_.func_147108_a(new WorldSelectionScreen(this))));
        func_230480_a_(new Button(field_230708_k_ / 2 - 100, y + 24, 200, 20, new TranslationTextComponent("menu.multiplayer"),
                button -> field_230706_i_.func_147108_a(new MultiplayerScreen(this))));
        func_230480_a_(new Button(field_230708_k_ / 2 - 100, y + 84, 200, 20, new TranslationTextComponent("menu.quit"),
                button -> field_230706_i_.func_71400_g()));
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        field_209101_K.func_217623_a(partialTicks, 1.0F);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean func_231178_ax__() {
        return false;
    }
}
