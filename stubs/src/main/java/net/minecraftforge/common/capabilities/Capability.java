// Stand-in for Forge's Capability: one per capability type; registered once RegisterCapabilitiesEvent names the type.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	boolean registered;

	public boolean isRegistered() {
		return registered;
	}
}
