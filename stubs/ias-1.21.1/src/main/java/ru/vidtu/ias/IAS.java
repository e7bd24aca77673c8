/*
 * Stand-in for the optional IAS account-switcher mod for Minecraft 1.21.1 (not to be had here): its mod class.
 */
package ru.vidtu.ias;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;

@Mod(value = "ias", dist = Dist.CLIENT)
public final class IAS {
}
