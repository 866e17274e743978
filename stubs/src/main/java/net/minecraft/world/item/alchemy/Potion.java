// Stand-in for Minecraft 1.20.1's Potion (stubs/): a list of effects under a registry name (see Potions).
package net.minecraft.world.item.alchemy;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;

public class Potion {
    final ResourceLocation id;
    private final List<MobEffectInstance> effects;

    Potion(String name, MobEffectInstance... effects) {
        this.id = new ResourceLocation(name);
        this.effects = List.of(effects);
    }

    public List<MobEffectInstance> getEffects() { return effects; }
}
