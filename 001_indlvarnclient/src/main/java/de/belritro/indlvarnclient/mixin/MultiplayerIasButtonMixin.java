/*
 * Adds a small text button near the bottom right of the multiplayer screen after vanilla init, but
 * only when the "ias" mod is loaded. Unlike the main menu mixin, it keeps the existing widgets.
 * The button opens that mod's account selector by reflection, so there is no compile-time link to
 * it.
 */
package de.belritro.indlvarnclient.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.MultiplayerScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.fml.ModList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MultiplayerScreen.class)
public abstract class MultiplayerIasButtonMixin {
    @Unique
    private static final Logger indlvarnclient$LOGGER = LogManager.getLogger();

    @Inject(method = "init", at = @At("TAIL"))
    private void indlvarnclient$addVanillaIasButton(CallbackInfo callback) {
        if (!ModList.get().isLoaded("ias")) {
            return;
        }

        ScreenAccessorMixin screen = (ScreenAccessorMixin) this;
        // Places the button 159 right of centre, but never closer than 24 to the right edge; for
        // width 427 that is min(403, 372) = 372. The y position is 28 above the bottom, floored at
        // 0.
        int x = Math.min(screen.indlvarnclient$getWidth() - 24, screen.indlvarnclient$getWidth() / 2 + 159);
        int y = Math.max(0, screen.indlvarnclient$getHeight() - 28);
        Button button = new Button(x, y, 20, 20, new StringTextComponent("IAS"), this::indlvarnclient$openAccountSelector);
        screen.indlvarnclient$getButtons().add(button);
        screen.indlvarnclient$getChildren().add(button);
    }

    @Unique
    private void indlvarnclient$openAccountSelector(Button button) {
        Minecraft client = Minecraft.func_71410_x();
        try {
            Class<?> accountSelector = Class.forName("the_fireplace.ias.gui.GuiAccountSelector");
            // The multiplayer screen itself is the parent handed to the selector. Reflective and
            // linkage failures are caught and logged, and the current screen stays open.
            Object screen = accountSelector.getConstructor(Screen.class).newInstance((Screen) (Object) this);
            if (screen instanceof Screen) {
                client.func_147108_a((Screen) screen);
            } else {
                indlvarnclient$LOGGER.warn("IAS account selector is not a Minecraft screen.");
            }
        } catch (ReflectiveOperationException | LinkageError exception) {
            indlvarnclient$LOGGER.warn("Could not open the optional IAS account selector.", exception);
        }
    }
}
