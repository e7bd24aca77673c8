/*
 * Stand-in for the optional IAS account-switcher mod for Minecraft 1.16.5 (not to be had here): its event handlers. After the main menu's or the multiplayer screen's init it adds its image
 * button, which opens the account selector; after any screen's render it draws the signed-in name.
 */
package the_fireplace.ias.events;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.screen.MainMenuScreen;
import net.minecraft.client.gui.screen.MultiplayerScreen;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import the_fireplace.ias.gui.GuiAccountSelector;
import the_fireplace.ias.gui.GuiButtonWithImage;

public class ClientEvents {
    @SubscribeEvent
    public void guiEvent(GuiScreenEvent.InitGuiEvent.Post event) {
        if (event.getGui() instanceof MainMenuScreen || event.getGui() instanceof MultiplayerScreen) {
            int width = event.getGui().field_230708_k_;
            event.addWidget(new GuiButtonWithImage(width / 2 + 104, event.getGui().field_230709_l_ / 4 + 48,
                    button -> Minecraft.func_71410_x().func_147108_a(new GuiAccountSelector(event.getGui()))));
        }
    }

    @SubscribeEvent
    public void onTick(GuiScreenEvent.DrawScreenEvent.Post event) {
        Minecraft minecraft = Minecraft.func_71410_x();
        AbstractGui.func_238472_a_(event.getMatrixStack(), minecraft.field_71466_p,
                new StringTextComponent("Logged in as " + minecraft.func_110432_I().func_111285_a()),
                event.getGui().field_230708_k_ / 2, 10, 0xFFCCCCCC);
    }
}
