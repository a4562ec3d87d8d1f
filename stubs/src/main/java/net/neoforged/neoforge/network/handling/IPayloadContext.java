package net.neoforged.neoforge.network.handling;

/** Stand-in for NeoForge 1.21's IPayloadContext; the host that handles a payload hands one in. */
public interface IPayloadContext {

    void enqueueWork(Runnable task);
}
