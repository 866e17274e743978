/*
 * Defines a syringe whose effect name and level live in the stack's NBT tag; create writes them
 * and getEffectName and getLevel read them back. Heal amount and duration come from per-effect
 * base values in static maps, multiplied by the level. instaHeal is a static helper that clears
 * one damage type on a given limb and spends any leftover on that limb's other types; MedKitItem
 * also calls it.
 */
package net.fennotra.waynewmedicine.items.custom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import net.fennotra.waynewmedicine.items.ModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.StringUtil;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.numayeah.wnhealth.capabilities.CapabilityProvider;
import net.numayeah.wnhealth.capabilities.caps.limbs.LimbObject;
import net.numayeah.wnhealth.system.damage.DamageType;

import org.jetbrains.annotations.NotNull;

public class InjectionItem extends Item {
    /**
     * Base duration in ticks per effect name. The constructor fills both maps, so they stay empty
     * until an InjectionItem is built; later constructions overwrite them with the same values.
     */
    private static final Map<String, Integer> duration = new HashMap<>();
    private static final Map<String, Integer> healAmount = new HashMap<>();


    public InjectionItem(Properties properties) {
        super(properties);
        healAmount.put("instant_health", 4);
        healAmount.put("regeneration", 1);
        duration.put("instant_health", 0);
        duration.put("regeneration", 2400);
    }

    public static int getHealAmount(ItemStack stack) {
        // Base value times level, so instant_health at level 2 gives 8. An effect name missing
        // from the map makes get return null, and unboxing it throws a NullPointerException.
        return healAmount.get(getEffectName(stack)) * getLevel(stack);
    }

    public static int getDuration(ItemStack stack) {
        // regeneration at level 2 gives 2400 * 2 = 4800 ticks; instant_health always gives 0.
        return duration.get(getEffectName(stack)) * getLevel(stack);
    }

    public static ItemStack create(final String effectName, final int level) {
        final ItemStack stack = new ItemStack(ModItems.INJECTION.get());
        // m_41784_ creates the tag when the stack has none, so the two writes below always have a
        // tag to land on.
        final CompoundTag tag = stack.m_41784_();

        tag.m_128359_("Effect", effectName);
        tag.m_128405_("Level", level);

        return stack;
    }

    public static String getEffectName(final ItemStack stack) {
        // A stack built without create has no Effect entry, so the tooltip falls through to its
        // unknown-effect branch.
        return stack.m_41784_().m_128461_("Effect");
    }

    public static int getLevel(final ItemStack stack) {
        return stack.m_41784_().m_128451_("Level");
    }

    // Heals the original damage type first; any leftover is spread over the limb's other damage types.
    public static int instaHeal(float healAmount, Player player, LimbObject limb, DamageType originalType) {
        // Counts the other damage types touched, not the original one; the atomics hold state that
        // the lambda must change.
        AtomicInteger healedLimbsAmount = new AtomicInteger(0);
        AtomicReference<Float> remainingHealAmount = new AtomicReference<>(healAmount);
        // The capability only gates the work: without a BODY capability nothing is healed and 0 is
        // returned. The limb changed is always the one passed in.
        player.getCapability(CapabilityProvider.BODY).ifPresent(cap -> {
            float originalDamage = limb.getDamage(originalType);
            // Strictly greater: when healAmount equals the original damage, the else branch
            // subtracts it exactly and nothing spreads.
            if (remainingHealAmount.get() > originalDamage) {
                limb.addDamage(-originalDamage, originalType);
                remainingHealAmount.set(remainingHealAmount.get() - originalDamage);

                // Works on a copy, so removing the original type and shuffling leave
                // DamageType.list as it is.
                List<DamageType> damageTypeList = new ArrayList<>(DamageType.list);
                damageTypeList.remove(originalType);
                Collections.shuffle(damageTypeList);
                for (DamageType damageType : damageTypeList) {
                    if (remainingHealAmount.get() <= 0) break;
                    float damage = limb.getDamage(damageType);
                    if (damage > 0) {
                        if (remainingHealAmount.get() > damage) limb.addDamage(-damage, damageType);
                        else limb.addDamage(-remainingHealAmount.get(), damageType);
                        // Subtracts the full damage even when only part was healed, so remaining
                        // can go negative and the next check stops the loop. Example: heal 4 on
                        // original damage 1.5 leaves 2.5; a type with 1 damage is cleared, leaving
                        // 1.5; a type with 3 damage loses 1.5, and remaining becomes -1.5.
                        remainingHealAmount.set(remainingHealAmount.get() - damage);
                        healedLimbsAmount.set(healedLimbsAmount.get() + 1);
                    }
                }
            } else {
                limb.addDamage(-remainingHealAmount.get(), originalType);
            }
        });
        return healedLimbsAmount.get();
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, Level level, @NotNull List<Component> tooltipComponents, @NotNull TooltipFlag isAdvanced) {
        Component effectName;
        Component effectDesc = null;

        if (getEffectName(stack).equals("instant_health")) {
            effectName = Component.m_237115_("item.waynewmedicine.injection.instant_health")
                    .m_130940_(ChatFormatting.BLUE);

            effectDesc = Component.m_237110_("item.waynewmedicine.injection.heal_amount", getHealAmount(stack))
                    .m_130940_(ChatFormatting.GRAY);
        } else if (getEffectName(stack).equals("regeneration")) {
            effectName = Component.m_237115_("item.waynewmedicine.injection.regeneration")
                    .m_130940_(ChatFormatting.BLUE);

            // Half the tick duration is formatted, so regeneration at level 1, with 2400 ticks,
            // shows the time for 1200 ticks.
            effectDesc = Component.m_237110_("item.waynewmedicine.injection.regen_amount", StringUtil.m_14404_(getDuration(stack) / 2))
                    .m_130940_(ChatFormatting.GRAY);
        } else {
            effectName = Component.m_237115_("item.waynewmedicine.injection.unknown_effect")
                    .m_130940_(ChatFormatting.BLUE);
        }

        // Only level 2 gets a suffix; m_6881_ gives a mutable copy of the name to append to.
        if (getLevel(stack) == 2) {
            effectName = effectName.m_6881_().m_7220_(Component.m_237113_(" II"));
        }

        tooltipComponents.add(effectName);

        if (effectDesc != null) {
            tooltipComponents.add(effectDesc);
        }
    }
}
