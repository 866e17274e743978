// Stand-in for Forge 47's Dist (stubs/): the physical side. The host runs as CLIENT.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
