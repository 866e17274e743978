// Stand-in for Forge 47's FMLCommonSetupEvent (stubs/): posted on each mod bus after registration and config loading.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
