package net.minecraftforge.network;

/** Stand-in for Forge's NetworkEvent. */
public class NetworkEvent {

    public static class Context {

        /** The stand-in hands messages over on the main thread, so queued work runs at once. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        /** The stand-in drops no message, so whether one was handled changes nothing. */
        public void setPacketHandled(boolean handled) {
        }
    }
}
