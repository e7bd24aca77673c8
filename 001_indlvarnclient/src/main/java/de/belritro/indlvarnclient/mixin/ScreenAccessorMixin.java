/*
 * Exposes Screen's widget lists, client and size to the other mixins. The lists are the screen's
 * own, so clearing or adding through them changes what the screen draws and routes input to.
 */
package de.belritro.indlvarnclient.mixin;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Screen.class)
public interface ScreenAccessorMixin {
    @Accessor("buttons")
    List<Widget> indlvarnclient$getButtons();

    @Accessor("children")
    List<IGuiEventListener> indlvarnclient$getChildren();

    @Accessor("minecraft")
    Minecraft indlvarnclient$getMinecraft();

    @Accessor("width")
    int indlvarnclient$getWidth();

    @Accessor("height")
    int indlvarnclient$getHeight();
}
