/*
 * Holds the fixed window title that the loading-window mixin applies.
 */
package de.belritro.indlvarnclient;

public final class ClientBranding {
    public static final String WINDOW_TITLE = "Sample Minecraft Community - All the Mods 6 - To the Sky";

    private ClientBranding() {
    }
}
