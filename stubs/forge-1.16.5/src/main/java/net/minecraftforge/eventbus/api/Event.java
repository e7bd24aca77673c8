/*
 * Stand-in for Minecraft 1.16.5 with Forge 36 (SRG names): the base of every event on the event bus.
 */
package net.minecraftforge.eventbus.api;

public class Event {
}
