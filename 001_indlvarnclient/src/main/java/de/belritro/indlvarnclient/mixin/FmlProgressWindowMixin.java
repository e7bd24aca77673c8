/*
 * Replaces the glfwCreateWindow call inside ClientVisualization.initWindow. The window is created
 * with the fixed branding title instead of the requested one and then given the bundled icon.
 */
package de.belritro.indlvarnclient.mixin;

import de.belritro.indlvarnclient.ClientBranding;
import de.belritro.indlvarnclient.ClientIcon;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(targets = "net.minecraftforge.fml.loading.progress.ClientVisualization", remap = false, priority = 3000)
public abstract class FmlProgressWindowMixin {
    @Redirect(
            method = "initWindow",
            at = @At(
                    value = "INVOKE",
                    target = "Lorg/lwjgl/glfw/GLFW;glfwCreateWindow(IILjava/lang/CharSequence;JJ)J",
                    remap = false
            ),
            remap = false
    )
    private long indlvarnclient$createBrandedFmlWindow(
            int width,
            int height,
            CharSequence requestedTitle,
            long monitor,
            long share
    ) {
        // requestedTitle is ignored, while size, monitor and share pass through unchanged, so the
        // caller gets the same kind of handle as before.
        long windowHandle = GLFW.glfwCreateWindow(width, height, ClientBranding.WINDOW_TITLE, monitor, share);
        // A zero handle from failed creation is returned as is, and apply skips it.
        ClientIcon.apply(windowHandle);
        return windowHandle;
    }
}
