package net.minecraftforge.eventbus.api;

/** Stand-in for Forge's Event, over net.neoforged:bus's. */
public abstract class Event extends net.neoforged.bus.api.Event {
}
