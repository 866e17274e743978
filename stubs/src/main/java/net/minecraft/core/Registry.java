// Stand-in for Minecraft 1.20.1's Registry (stubs/): only the type, so registry keys carry their element type.
package net.minecraft.core;

public interface Registry<T> {
}
