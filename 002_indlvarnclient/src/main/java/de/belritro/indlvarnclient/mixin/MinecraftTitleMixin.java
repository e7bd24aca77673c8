/*
 * Sets the fixed community title at the start of every updateTitle call; the title passes through
 * Window.setTitle, where WindowTitleMixin also enforces it.
 */
package de.belritro.indlvarnclient.mixin;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = Minecraft.class, priority = 2000)
public abstract class MinecraftTitleMixin {
    @Inject(method = "updateTitle()V", at = @At("HEAD"))
    private void indlvarnclient$applyCommunityTitle(final CallbackInfo callback) {
        final Minecraft minecraft = (Minecraft) (Object) this;
        minecraft.getWindow().setTitle("Belritro Minecraft Community - Sky Frogs");
    }
}
