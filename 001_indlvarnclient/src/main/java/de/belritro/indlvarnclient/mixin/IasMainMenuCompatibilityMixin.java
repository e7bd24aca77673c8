/*
 * Adjusts screens after the the_fireplace.ias ClientEvents handler has run, and @Pseudo lets this
 * apply only when that class is present. After guiEvent builds the main menu or multiplayer
 * screen, widgets of class GuiButtonWithImage are removed. onTick is skipped entirely on the main
 * menu.
 */
package de.belritro.indlvarnclient.mixin;

import java.util.ArrayList;

import net.minecraft.client.gui.screen.MainMenuScreen;
import net.minecraft.client.gui.screen.MultiplayerScreen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraftforge.client.event.GuiScreenEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "the_fireplace.ias.events.ClientEvents", remap = false)
public abstract class IasMainMenuCompatibilityMixin {
    @Inject(method = "guiEvent", at = @At("RETURN"), remap = false)
    private void indlvarnclient$removeOriginalIasButton(GuiScreenEvent.InitGuiEvent.Post event, CallbackInfo callback) {
        if (!(event.getGui() instanceof MainMenuScreen) && !(event.getGui() instanceof MultiplayerScreen)) {
            return;
        }

        // Walks a copy, because removeWidget changes the list being iterated. The class is matched
        // by name, so no compile-time reference to it is needed.
        for (Widget widget : new ArrayList<>(event.getWidgetList())) {
            if (widget.getClass().getName().equals("the_fireplace.ias.gui.GuiButtonWithImage")) {
                event.removeWidget(widget);
            }
        }
    }

    @Inject(method = "onTick", at = @At("HEAD"), remap = false, cancellable = true)
    private void indlvarnclient$hideOriginalIasAccountLabel(GuiScreenEvent.DrawScreenEvent.Post event, CallbackInfo callback) {
        if (event.getGui() instanceof MainMenuScreen) {
            // Cancelling at HEAD skips the handler's whole body on the main menu only, and other
            // screens still run it.
            callback.cancel();
        }
    }
}
