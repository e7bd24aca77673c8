/*
 * Stand-in for Minecraft 1.21.1 with NeoForge 21.1: holds NeoForge's event bus, the served net.neoforged:bus.
 */
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public final class NeoForge {
    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();

    private NeoForge() {
    }
}
