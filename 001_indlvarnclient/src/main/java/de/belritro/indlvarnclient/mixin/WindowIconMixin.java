/*
 * Runs after the window's two-stream icon method returns and calls ClientIcon.apply with the
 * native window handle. This means ClientIcon always runs after the passed streams have been
 * handled. Remapping is off, so the target method is matched by its literal name.
 */
package de.belritro.indlvarnclient.mixin;

import de.belritro.indlvarnclient.ClientIcon;

import java.io.InputStream;

import net.minecraft.client.MainWindow;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = MainWindow.class, priority = 2000)
public abstract class WindowIconMixin {
    @Shadow
    public abstract long func_198092_i();

    @Inject(method = "func_216529_a", at = @At("RETURN"), remap = false)
    private void indlvarnclient$forceCommunityIcon(InputStream icon16, InputStream icon32, CallbackInfo callback) {
        ClientIcon.apply(this.func_198092_i());
    }

}
