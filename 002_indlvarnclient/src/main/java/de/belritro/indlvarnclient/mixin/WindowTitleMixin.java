/*
 * Rewrites the window title to one fixed string after every Window.setTitle call, ignoring the
 * requested title.
 */
package de.belritro.indlvarnclient.mixin;

import com.mojang.blaze3d.platform.Window;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = Window.class, priority = 2000)
public abstract class WindowTitleMixin {
    @Inject(method = "setTitle", at = @At("RETURN"))
    private void indlvarnclient$forceCommunityTitle(final String requestedTitle, final CallbackInfo callback) {
        final Window window = (Window) (Object) this;
        // Calls GLFW directly rather than Window.setTitle, so the hook does not fire itself again.
        GLFW.glfwSetWindowTitle(window.getWindow(), "Belritro Minecraft Community - Sky Frogs");
    }
}
