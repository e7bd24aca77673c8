/*
 * Holds the fixed window title that the loading-window and window-title mixins apply.
 */
package de.belritro.indlvarnclient;

public final class ClientBranding {
    public static final String WINDOW_TITLE = "Sample Minecraft Community - All the Mods 6 - To the Sky";

    private ClientBranding() {
    }
}
