/*
 * After every Window.setIcon call returns, sets the ClientIcon image on the same native window, so
 * whatever icon set was just applied is overridden.
 */
package de.belritro.indlvarnclient.mixin;

import com.mojang.blaze3d.platform.IconSet;
import com.mojang.blaze3d.platform.Window;

import de.belritro.indlvarnclient.ClientIcon;

import net.minecraft.server.packs.PackResources;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = Window.class, priority = 2000)
public abstract class WindowIconMixin {
    @Inject(method = "setIcon", at = @At("RETURN"))
    private void indlvarnclient$forceCommunityIcon(final PackResources resources, final IconSet iconSet, final CallbackInfo callback) {
        // The cast reaches the Window instance, whose getWindow returns the GLFW handle.
        final Window window = (Window) (Object) this;
        ClientIcon.apply(window.getWindow());
    }
}
