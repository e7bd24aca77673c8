/*
 * Declares the mod entry class under the id indlvarnclient.
 */
package de.belritro.indlvarnclient;

import net.minecraftforge.fml.common.Mod;

@Mod(BelritroClient.MOD_ID)
public final class BelritroClient {
    public static final String MOD_ID = "indlvarnclient";
}
