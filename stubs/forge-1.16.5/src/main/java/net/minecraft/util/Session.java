/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): the signed-in user, from --username.
 */
package net.minecraft.util;

public class Session {
    private final String username;

    public Session(String username) {
        this.username = username;
    }

    public String func_111285_a() {
        return username;
    }
}
