// Stand-in for Forge 47's ForgeRegistry (stubs/): the plain registry behind IForgeRegistry; all() lists every registry, as RegistryManager does.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final List<ForgeRegistry<?>> REGISTRIES = new ArrayList<>();
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
        REGISTRIES.add(this);
    }

    public static List<ForgeRegistry<?>> all() {
        ForgeRegistries.init();
        return REGISTRIES;
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() { return key; }

    @Override
    public void register(ResourceLocation name, V value) {
        if (byName.containsKey(name) || byValue.containsKey(value)) throw new IllegalArgumentException(name + " registered twice in " + key.location());
        byName.put(name, value);
        byValue.put(value, name);
    }

    /**
     * An unknown name gives null here, even for items, where Forge gives the default, air.
     */
    @Override
    public V getValue(ResourceLocation name) { return byName.get(name); }

    @Override
    public ResourceLocation getKey(V value) { return byValue.get(value); }

    @Override
    public Set<ResourceLocation> getKeys() { return byName.keySet(); }
}
