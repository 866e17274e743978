// Stand-in for Forge 47's Capability (stubs/): a named capability whose per-entity value the factory makes (contract §3).
package net.minecraftforge.common.capabilities;

import java.util.function.Function;

import net.minecraft.world.entity.Entity;

public class Capability<T> {
    private final String name;
    private final Function<Entity, T> factory;

    public Capability(String name, Function<Entity, T> factory) {
        this.name = name;
        this.factory = factory;
    }

    public String getName() { return name; }

    public T create(Entity entity) { return factory == null ? null : factory.apply(entity); }
}
