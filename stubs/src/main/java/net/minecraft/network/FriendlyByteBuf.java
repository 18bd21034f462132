// Stand-in for Minecraft's FriendlyByteBuf: the packet buffer messages are written to and read back from.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
	private final ByteBuffer buffer;

	public FriendlyByteBuf(ByteBuffer buffer) {
		this.buffer = buffer;
	}

	public FriendlyByteBuf writeDouble(double value) {
		buffer.putDouble(value);
		return this;
	}

	public FriendlyByteBuf writeBoolean(boolean value) {
		buffer.put((byte) (value ? 1 : 0));
		return this;
	}

	public double readDouble() {
		return buffer.getDouble();
	}

	public boolean readBoolean() {
		return buffer.get() != 0;
	}

	/**
	 * Turns what was written into what the other side reads.
	 */
	public FriendlyByteBuf flip() {
		buffer.flip();
		return this;
	}
}
