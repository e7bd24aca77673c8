/*
 * Stand-in for the optional IAS account-switcher mod for Minecraft 1.16.5 (not to be had here): its mod class, which registers its client event handlers.
 */
package the_fireplace.ias;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

import the_fireplace.ias.events.ClientEvents;

@Mod("ias")
public class IAS {
    public IAS() {
        MinecraftForge.EVENT_BUS.register(new ClientEvents());
    }
}
