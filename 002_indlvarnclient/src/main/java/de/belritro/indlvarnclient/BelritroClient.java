/*
 * Client-only mod entry point that swaps every vanilla title screen for the custom one as the
 * screen is being opened.
 */
package de.belritro.indlvarnclient;

import net.minecraft.client.gui.screens.TitleScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = BelritroClient.MOD_ID, dist = Dist.CLIENT)
public final class BelritroClient {
    public static final String MOD_ID = "indlvarnclient";

    public BelritroClient() {
        // Highest priority runs the swap before normal-priority listeners, so they see the
        // replacement screen.
        NeoForge.EVENT_BUS.addListener(EventPriority.HIGHEST, BelritroClient::onScreenOpening);
    }

    private static void onScreenOpening(ScreenEvent.Opening event) {
        // The replacement is not a `TitleScreen`, so setting it cannot trigger this branch again.
        if (event.getNewScreen() instanceof TitleScreen) {
            event.setNewScreen(new BelritroTitleScreen());
        }
    }
}
