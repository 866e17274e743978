// Stand-in for Minecraft 1.20.1's Potions (stubs/): a few vanilla potions, by their registry names.
package net.minecraft.world.item.alchemy;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public final class Potions {
    /**
     * Only these six potions are registered, so any other vanilla name, such as swiftness, gives
     * EMPTY here, unlike the game's potion registry.
     */
    private static final Map<ResourceLocation, Potion> BY_NAME = new HashMap<>();
    public static final Potion EMPTY = register("empty");
    public static final Potion HEALING = register("healing", new MobEffectInstance(MobEffects.f_19601_, 1));
    public static final Potion STRONG_HEALING = register("strong_healing", new MobEffectInstance(MobEffects.f_19601_, 1, 1));
    public static final Potion REGENERATION = register("regeneration", new MobEffectInstance(MobEffects.f_19605_, 900));
    public static final Potion STRONG_REGENERATION = register("strong_regeneration", new MobEffectInstance(MobEffects.f_19605_, 450, 1));
    public static final Potion POISON = register("poison", new MobEffectInstance(MobEffects.f_19614_, 900));

    private static Potion register(String name, MobEffectInstance... effects) {
        Potion potion = new Potion(name, effects);
        BY_NAME.put(potion.id, potion);
        return potion;
    }

    // The potion with this registry name; EMPTY for unknown or malformed names.
    public static Potion byName(String name) { return BY_NAME.getOrDefault(ResourceLocation.tryParse(name), EMPTY); }
}
