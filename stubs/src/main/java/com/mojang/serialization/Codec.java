// Stand-in for Mojang DataFixerUpper's Codec: only the type, since the stand-in host reads and writes no data with it.
package com.mojang.serialization;

import java.util.function.Supplier;

public interface Codec<A> {
	static <A> Codec<A> unit(Supplier<A> value) {
		return new Codec<>() {
		};
	}
}
