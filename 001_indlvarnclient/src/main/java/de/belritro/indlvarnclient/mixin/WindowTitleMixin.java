/*
 * Runs each time the window's title method returns, ignores the requested title and overwrites the
 * GLFW title with a fixed string for the native handle. ClientIcon.apply then runs again with the
 * same handle, so both follow every title change. Remapping is off, so the target method is
 * matched by its literal name.
 */
package de.belritro.indlvarnclient.mixin;

import de.belritro.indlvarnclient.ClientBranding;
import de.belritro.indlvarnclient.ClientIcon;

import net.minecraft.client.MainWindow;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = MainWindow.class, priority = 2000)
public abstract class WindowTitleMixin {
    @Shadow
    public abstract long func_198092_i();

    @Inject(method = "func_230148_b_", at = @At("RETURN"), remap = false)
    private void indlvarnclient$forceCommunityTitle(String requestedTitle, CallbackInfo callback) {
        GLFW.glfwSetWindowTitle(this.func_198092_i(), ClientBranding.WINDOW_TITLE);
        ClientIcon.apply(this.func_198092_i());
    }
}
