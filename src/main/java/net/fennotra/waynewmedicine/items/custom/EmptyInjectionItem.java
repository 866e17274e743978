/*
 * Empty injection that is filled on a secondary click with a potion carrying MobEffects.f_19605_
 * or MobEffects.f_19601_. The matched effect picks the injection type, and its m_19564_ value plus
 * one sets the level. The potion is swapped for a new Items.f_42590_ stack and one empty injection
 * is used up. The two overrides differ in where the Items.f_42590_ stack and the new injection are
 * placed.
 */
package net.fennotra.waynewmedicine.items.custom;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.alchemy.PotionUtils;

public class EmptyInjectionItem extends Item {
    public EmptyInjectionItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_142207_(ItemStack itemStack, Slot slot, ClickAction clickAction, Player player) {
        ItemStack itemStackOnSlot = slot.m_7993_();

        // A slot item that is not a PotionItem, or any click that is not secondary, leaves the
        // click unhandled.
        if (itemStackOnSlot.m_41720_() instanceof PotionItem) {
            if (clickAction == ClickAction.SECONDARY) {
                List<MobEffectInstance> mobEffectInstanceList =  PotionUtils.m_43547_(itemStackOnSlot);
                // Only the first matching effect in the potion's list is used; a potion with
                // neither effect falls through to false.
                MobEffectInstance instance = mobEffectInstanceList.stream()
                        .filter((e -> e.m_19544_() == MobEffects.f_19605_ || e.m_19544_() == MobEffects.f_19601_))
                        .findFirst()
                        .orElse(null);

                if (instance != null) {
                    // The level is m_19564_ plus one, so a value of 1 gives level 2. The type is
                    // "instant_health" for MobEffects.f_19601_ and "regeneration" for
                    // MobEffects.f_19605_.
                    int level = instance.m_19564_() + 1;
                    String type = (instance.m_19544_() == MobEffects.f_19601_) ? "instant_health" : "regeneration";
                    // The potion in the slot is replaced outright with a fresh Items.f_42590_
                    // stack before the injection is built.
                    slot.m_5852_(new ItemStack(Items.f_42590_));
                    itemStack.m_41774_(1);

                    ItemStack injection = InjectionItem.create(type, level);
                    // When m_41619_ is true for the held stack, the injection takes its place in
                    // player.f_36096_. Otherwise it goes to the inventory, with m_36176_ used when
                    // m_36054_ returns false.
                    if (itemStack.m_41619_()) {
                        player.f_36096_.m_142503_(injection);
                    } else if (!player.m_150109_().m_36054_(injection)) {
                        player.m_36176_(injection, false);
                    }

                return true;
                }
            }
        }

        return false;
    }

    /**
     * Mirrors the previous override, except that the Items.f_42590_ stack is given to
     * player.f_36096_ and the injection replaces the held stack through slot.m_5852_ when m_41619_
     * is true for it.
     */
    @Override
    public boolean m_142305_(ItemStack itemStack, ItemStack itemStackOnSlot, Slot slot, ClickAction clickAction, Player player, SlotAccess slotAccess) {
        if (itemStackOnSlot.m_41720_() instanceof PotionItem) {
            if (clickAction == ClickAction.SECONDARY) {
                List<MobEffectInstance> mobEffectInstanceList =  PotionUtils.m_43547_(itemStackOnSlot);
                MobEffectInstance instance = mobEffectInstanceList.stream()
                        .filter((e -> e.m_19544_() == MobEffects.f_19605_ || e.m_19544_() == MobEffects.f_19601_))
                        .findFirst()
                        .orElse(null);

                if (instance != null) {
                    int level = instance.m_19564_() + 1;
                    String type = (instance.m_19544_() == MobEffects.f_19601_) ? "instant_health" : "regeneration";
                    player.f_36096_.m_142503_(new ItemStack(Items.f_42590_));
                    itemStack.m_41774_(1);

                    ItemStack injection = InjectionItem.create(type, level);
                    if (itemStack.m_41619_()) {
                        slot.m_5852_(injection);
                    } else if (!player.m_150109_().m_36054_(injection)) {
                        player.m_36176_(injection, false);
                    }

                    return true;
                }
            }
        }

        return false;
    }
}
