/*
 * Stand-in for the optional IAS account-switcher mod for Minecraft 1.16.5 (not to be had here): its account selector screen, which returns to its parent on Escape.
 */
package the_fireplace.ias.gui;

import net.minecraft.client.gui.screen.Screen;

public class GuiAccountSelector extends Screen {
    private final Screen parent;

    public GuiAccountSelector(Screen parent) {
        this.parent = parent;
    }

    @Override
    public void func_231175_as__() {
        field_230706_i_.func_147108_a(parent);
    }
}
