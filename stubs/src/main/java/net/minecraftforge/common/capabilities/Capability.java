package net.minecraftforge.common.capabilities;

/** Stand-in for Forge's Capability: one instance a capability type, compared by identity. */
public final class Capability<T> {

    Capability() {
    }
}
