// Stand-in for Minecraft 1.20.1's MobEffect (stubs/): a category and a colour; instant effects act once when applied.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public MobEffectCategory m_19483_() { return category; }
    public int m_19484_() { return color; }
    public boolean m_8093_() { return false; }

    // What an instant effect does to its target once.
    public void applyInstantenousEffect(LivingEntity target, int amplifier) {}

    public String getDescriptionId() {
        ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(this);
        return "effect." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
    }
}
