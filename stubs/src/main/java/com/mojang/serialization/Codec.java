// Stand-in for Mojang DataFixerUpper's Codec (stubs/): here only a JSON decoder, per the shared contract.
package com.mojang.serialization;

import com.google.gson.JsonElement;

@FunctionalInterface
public interface Codec<A> {
    /**
     * Returns the value itself; DataFixerUpper's decode takes DynamicOps and returns a DataResult.
     */
    A decode(JsonElement json);
}
