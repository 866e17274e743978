/*
 * Bandage item that heals damage on limbs that carry a matching bandage, and lets bandages be
 * combined with other items in inventory slots. tryBandagedHeal lowers the damage of each damaged,
 * bandaged limb and type pair by a fixed amount, then syncs every limb to the client. canIExhaust
 * runs the same test without changing anything, so a caller can first ask whether a heal would do
 * any work. The two slot-click overrides share one recipe table and differ mainly in where the
 * result goes once the held stack runs out.
 */
package net.fennotra.waynewmedicine.items.custom;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import net.fennotra.waynewmedicine.items.ModItems;
import net.fennotra.waynewmedicine.overrides.BandagedBodyPartData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.numayeah.wnhealth.capabilities.CapabilityProvider;
import net.numayeah.wnhealth.capabilities.caps.limbs.LimbObject;
import net.numayeah.wnhealth.network.packages.ModPackages;
import net.numayeah.wnhealth.network.packages.s2c.PartInfoSyncS2C;
import net.numayeah.wnhealth.system.damage.DamageType;

public class BandageItem extends BandagingItem {

    public BandageItem(Item.Properties properties, int duration) {
        super(properties, duration);
    }
    /**
     * Returns the number of limb and damage-type pairs healed, not the number of limbs, so a limb
     * with two bandaged, damaged types counts twice. The player must be a ServerPlayer, because
     * each limb's state is sent to it through a cast.
     */
    public static int tryBandagedHeal(boolean shouldPassDeath, float healAmount, Player player) {
        AtomicInteger healedLimbsAmount = new AtomicInteger(0);
        // An atomic holder is used because the lambda cannot assign to a local variable. If the body
        // capability is absent, nothing is healed and 0 is returned.
        player.getCapability(CapabilityProvider.BODY).ifPresent(
                body -> {
                    // Both loops walk copies of the limb list and of DamageType.list, so the
                    // sequences being iterated stay fixed even if the source lists change during
                    // the pass.
                    new ArrayList<LimbObject>(body.getLimbs()).forEach((limb) -> {
                        for (DamageType type : new ArrayList<>(DamageType.list)) {
                            if (limb.getDamage(type) > 0f) {
                                // A type is healed only when isBandaged agrees for this body part
                                // and type and the part's bandage type list also contains that
                                // type. If either check fails, the damage is left as it is.
                                if (BandagedBodyPartData.isBandaged(limb.bodyPart, type) && BandagedBodyPartData.getBandageType(limb.bodyPart).stream().anyMatch(e -> e.equals(type))) {
                                    limb.addDamage(-healAmount, type);
                                    healedLimbsAmount.set(healedLimbsAmount.get() + 1);
                                }
                            }
                        }
                        // The packet is sent for every limb, healed or not, so after each call the
                        // client gets the damage, bleeding and absorption state of all limbs.
                        ModPackages.sendToPlayer(new PartInfoSyncS2C(limb.getDamageList(), limb.getBleedingList(), limb.getAbsorption(), limb.bodyPart), (ServerPlayer) player);
                    });
                }
        );
        return healedLimbsAmount.get();
    }

    /**
     * Uses the same damage and bandage test as tryBandagedHeal, so it returns true exactly when
     * that method would heal at least one pair, and the two conditions must be kept in step. It
     * does not stop at the first match and sends nothing to the client.
     */
    public static boolean canIExhaust(Player player) {
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        player.getCapability(CapabilityProvider.BODY).ifPresent(
                body -> {
                    new ArrayList<LimbObject>(body.getLimbs()).forEach((limb) -> {
                        for (DamageType type : new ArrayList<>(DamageType.list)) {
                            if (limb.getDamage(type) > 0f) {
                                if (BandagedBodyPartData.isBandaged(limb.bodyPart, type) && BandagedBodyPartData.getBandageType(limb.bodyPart).stream().anyMatch(e -> e.equals(type))) {
                                    atomicBoolean.set(true);
                                }
                            }
                        }
                    });
                }
        );
        return atomicBoolean.get();
    }

    @Override
    public boolean m_142207_(ItemStack itemStack, Slot slot, ClickAction clickAction, Player player) {
        // Only a secondary click is handled; every other click action falls through to false.
        if (clickAction == ClickAction.SECONDARY) {
            // In the BANDAGE_PRO branch, one Items.f_42401_ from the slot is spent to lower the
            // held stack's m_41773_ value by one, and only while m_41768_ holds for the held
            // stack.
            if (itemStack.m_41720_() == ModItems.BANDAGE_PRO.get().m_5456_()) {
                ItemStack itemStackOnSlot = slot.m_7993_();

                if (itemStackOnSlot.m_150930_(Items.f_42401_) && itemStack.m_41768_()) {
                    itemStack.m_41721_(itemStack.m_41773_() - 1);
                    itemStackOnSlot.m_41774_(1);
                    return true;
                }
            }else if (itemStack.m_41720_() == ModItems.BANDAGE.get()) {
                ItemStack itemStackOnSlot = slot.m_7993_();
                ItemStack result = null;

                // Recipe table for a plain BANDAGE: Items.f_151049_ gives AMETHYST_BANDAGE,
                // THERMO_CLOTH gives THERMO_BANDAGE and HEALTH_BALL gives BOOSTER_BANDAGE. Any
                // other slot item leaves result null and the click unhandled.
                if (itemStackOnSlot.m_41720_() == Items.f_151049_) {
                    result = ModItems.AMETHYST_BANDAGE.get().m_7968_();

                } else if (itemStackOnSlot.m_41720_() == ModItems.THERMO_CLOTH.get()) {
                    result = ModItems.THERMO_BANDAGE.get().m_7968_();

                }else if (itemStackOnSlot.m_41720_() == ModItems.HEALTH_BALL.get()) {
                    result = ModItems.BOOSTER_BANDAGE.get().m_7968_();

                }

                // One of each input is used up before the result is placed, so the m_41619_ check
                // sees the held stack after its decrement.
                if (result != null) {
                    itemStackOnSlot.m_41774_(1);
                    itemStack.m_41774_(1);

                    // When m_41619_ is true for the held stack, the result takes its place in
                    // player.f_36096_. Otherwise it goes to the inventory, with m_36176_ as the
                    // fallback when m_36054_ returns false.
                    if (itemStack.m_41619_()) {
                        player.f_36096_.m_142503_(result);
                    } else if (!player.m_150109_().m_36054_(result)) {
                        player.m_36176_(result, false);
                    }

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Mirrors the previous override, with both stacks passed in. The BANDAGE_PRO branch also needs
     * slot.m_8010_ and slot.m_5857_ to pass. In the BANDAGE branch, a used-up held stack is
     * replaced through slot.m_5852_ instead of player.f_36096_.
     */
    @Override
    public boolean m_142305_(ItemStack itemStack, ItemStack itemStackOnSlot, Slot slot, ClickAction clickAction, Player player, SlotAccess slotAccess) {
        if (clickAction == ClickAction.SECONDARY) {
            if (itemStack.m_41720_() == ModItems.BANDAGE_PRO.get().m_5456_()) {
                if (slot.m_8010_(player) && slot.m_5857_(itemStack)) {
                    if (itemStackOnSlot.m_150930_(Items.f_42401_) && itemStack.m_41768_()) {
                        itemStack.m_41721_(itemStack.m_41773_() - 1);
                        itemStackOnSlot.m_41774_(1);
                        return true;
                    }

                }
            }else if (itemStack.m_41720_() == ModItems.BANDAGE.get()) {
                ItemStack result = null;

                // Same recipe table as in the other override; a change to one must be made to
                // both.
                if (itemStackOnSlot.m_41720_() == Items.f_151049_) {
                    result = ModItems.AMETHYST_BANDAGE.get().m_7968_();

                } else if (itemStackOnSlot.m_41720_() == ModItems.THERMO_CLOTH.get()) {
                    result = ModItems.THERMO_BANDAGE.get().m_7968_();

                }else if (itemStackOnSlot.m_41720_() == ModItems.HEALTH_BALL.get()) {
                    result = ModItems.BOOSTER_BANDAGE.get().m_7968_();

                }

                if (result != null) {
                    itemStackOnSlot.m_41774_(1);
                    itemStack.m_41774_(1);

                    if (itemStack.m_41619_()) {
                        slot.m_5852_(result);
                    } else if (!player.m_150109_().m_36054_(result)) {
                        player.m_36176_(result, false);
                    }

                    return true;
                }
            }

        }

        return false;
    }
}
