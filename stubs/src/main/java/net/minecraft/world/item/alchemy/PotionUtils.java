// Stand-in for Minecraft 1.20.1's PotionUtils (stubs/): a stack's effects are those of its "Potion" tag (no custom effects).
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public final class PotionUtils {
    // getMobEffects: fresh copies, so callers may change them
    public static List<MobEffectInstance> m_43547_(ItemStack stack) {
        // Vanilla adds the potion's own instances, not copies.
        List<MobEffectInstance> out = new ArrayList<>();
        if (stack.m_41783_() == null) return out;
        for (MobEffectInstance e : Potions.byName(stack.m_41783_().m_128461_("Potion")).getEffects()) out.add(new MobEffectInstance(e));
        return out;
    }

    public static ItemStack setPotion(ItemStack stack, Potion potion) {
        stack.m_41784_().m_128359_("Potion", potion.id.toString());
        return stack;
    }
}
