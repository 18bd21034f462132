// Stand-in for Forge's NetworkEvent: the context a message handler runs in; the stand-in host runs its work at once.
package net.minecraftforge.network;

public class NetworkEvent {
	public static class Context {
		public void enqueueWork(Runnable work) {
			work.run();
		}

		/**
		 * The stand-in host has no connection to acknowledge a message on.
		 */
		public void setPacketHandled(boolean packetHandled) {
		}
	}
}
