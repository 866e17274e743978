// Stand-in for Minecraft 1.20.1's Entity (stubs/): its level, tick count and Forge capabilities.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class Entity {
    private final Map<Capability<?>, LazyOptional<?>> capabilities = new HashMap<>();
    protected final Level level;
    public int f_19797_;

    public Entity(Level level) { this.level = level; }

    public Level m_9236_() { return level; }
    public DamageSources m_269291_() { return level.damageSources(); }
    public void m_8119_() { f_19797_++; }

    // The entity's value of the capability, made once by the capability's factory; empty when the factory gives none.
    @SuppressWarnings("unchecked")
    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        return (LazyOptional<T>) capabilities.computeIfAbsent(cap, c -> {
            T value = cap.create(this);
            return value == null ? LazyOptional.empty() : LazyOptional.of(() -> value);
        });
    }
}
