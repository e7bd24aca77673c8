/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): the server list, here with only its back button.
 */
package net.minecraft.client.gui.screen;

import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.TranslationTextComponent;

public class MultiplayerScreen extends Screen {
    private final Screen parent;

    public MultiplayerScreen(Screen parent) {
        this.parent = parent;
    }

    @Override
    protected void func_231160_c_() {
        func_230480_a_(new Button(field_230708_k_ / 2 - 100, field_230709_l_ - 52, 200, 20, new TranslationTextComponent("gui.back"),
                button -> field_230706_i_.func_147108_a(parent)));
    }
}
