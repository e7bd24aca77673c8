/*
 * Holds the window title text, which the custom title screen also uses as its own screen title.
 */
package de.belritro.indlvarnclient;

public final class ClientBranding {
    public static final String WINDOW_TITLE = "Blockhaven Minecraft Community - Sky Frogs";

    private ClientBranding() {
    }
}
