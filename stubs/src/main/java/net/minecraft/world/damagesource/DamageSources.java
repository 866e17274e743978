// Stand-in for Minecraft 1.20.1's DamageSources (stubs/): makers of damage sources, by their vanilla message ids.
package net.minecraft.world.damagesource;

public class DamageSources {
    public DamageSource m_269064_() { return new DamageSource("starve"); }
}
