/*
 * Re-applies the ClientIcon window icon each time Minecraft finishes loading resources, passing
 * the native GLFW handle, so a reload cannot leave another icon in place.
 */
package de.belritro.indlvarnclient.mixin;

import de.belritro.indlvarnclient.ClientIcon;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = Minecraft.class, priority = 2000)
public abstract class MinecraftIconMixin {
    @Inject(method = "onResourceLoadFinished", at = @At("TAIL"))
    private void indlvarnclient$applyIconAfterResourceLoad(final CallbackInfo callback) {
        // At runtime the mixin's this is the Minecraft instance, so the double cast reaches its
        // window.
        final Minecraft minecraft = (Minecraft) (Object) this;
        ClientIcon.apply(minecraft.getWindow().getWindow());
    }
}
