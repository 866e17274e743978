/*
 * Decides whether the carried stack must be refused for a body part and damage type on the health
 * screen; true means block. Bleeding-removing items and two specific vanilla items are checked
 * against damage and bleeding, bandaging items against damage and existing bandages, and pocket
 * knives are always blocked.
 */
package net.fennotra.waynewmedicine.overrides;

import net.fennotra.waynewmedicine.items.custom.BandagingItem;
import net.fennotra.waynewmedicine.items.custom.BleedingRemovingItem;
import net.fennotra.waynewmedicine.items.custom.FirstAidBagItem;
import net.fennotra.waynewmedicine.items.custom.PocketKnifeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.numayeah.wnhealth.screen.health.HealthScreen;
import net.numayeah.wnhealth.screen.health.buttons.BodyPartElement;
import net.numayeah.wnhealth.system.damage.DamageType;

public class IsApplicableWNMsMed {

    /**
     * Returns false when m_41619_() is true for the carried stack, and also for any item no branch
     * matches.
     */
    public static boolean shouldBlock(DamageType damageType, HealthScreen parent, BodyPartElement elementParent, ItemStack carried) {
        if (carried.m_41619_())
            return false;

        if (carried.m_41720_() instanceof BleedingRemovingItem || carried.m_150930_(Items.f_42000_) || carried.m_150930_(Items.f_42053_)) {
            // A part whose total damage has reached its max health blocks this item.
            if (elementParent.bodyPart.getInstance().getTotalDamage() >= elementParent.bodyPart.getInstance().getMaxHealth())
                return true;

            // Blocks when the part has no bleeding of this type; for example, a bleeding of 0
            // blocks.
            return elementParent.bodyPart.getInstance().getBleeding(damageType) <= 0;
        }

        // FirstAidBagItem is excluded here even though it is a BandagingItem, so it falls through
        // to the later checks.
        if (carried.m_41720_() instanceof BandagingItem && !(carried.m_41720_() instanceof FirstAidBagItem)) {
            if (elementParent.bodyPart.getInstance().getTotalDamage() >= elementParent.bodyPart.getInstance().getMaxHealth())
                return true;

            // Blocks a second bandage when the part already has a live bandage of this damage
            // type.
            return (BandagedBodyPartData.isBandaged(elementParent.bodyPart, damageType) && BandagedBodyPartData.getBandageType(elementParent.bodyPart).stream().anyMatch(e -> e.equals(damageType)));
        }

        if (carried.m_41720_() instanceof PocketKnifeItem)
            return true;

        return false;
    }
}
