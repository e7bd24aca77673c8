/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): holds Forge's event bus.
 */
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public final class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    private MinecraftForge() {
    }
}
