/*
 * Applies the medical item held in a health screen to one body part and one damage type, picking
 * the effect by the item's class or by matching two specific entries of Items. Most effects go to
 * the server as packets through ModPackages or ModNewPackages. Bandaging and regeneration are
 * recorded locally in BandagedBodyPartData and RegenerationBodyPartData instead. The branches form
 * one else-if chain, so the first matching item type wins.
 */
package net.fennotra.waynewmedicine.overrides;

import java.util.ArrayList;

import net.fennotra.waynewmedicine.items.custom.BandagingItem;
import net.fennotra.waynewmedicine.items.custom.BleedingRemovingItem;
import net.fennotra.waynewmedicine.items.custom.FirstAidBagItem;
import net.fennotra.waynewmedicine.items.custom.InjectionItem;
import net.fennotra.waynewmedicine.items.custom.PlantainLeafItem;
import net.fennotra.waynewmedicine.items.custom.PocketKnifeItem;
import net.fennotra.waynewmedicine.packages.DamageBodyPartC2S;
import net.fennotra.waynewmedicine.packages.InstaHealBodyPartC2S;
import net.fennotra.waynewmedicine.packages.ModNewPackages;
import net.fennotra.waynewmedicine.packages.ReturnEmptyInjectionC2S;
import net.fennotra.waynewmedicine.packages.SetBleedingC2S;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.numayeah.wnhealth.network.packages.ModPackages;
import net.numayeah.wnhealth.network.packages.c2s.RemoveBleedingC2S;
import net.numayeah.wnhealth.screen.health.HealthScreen;
import net.numayeah.wnhealth.screen.health.buttons.BodyPartElement;
import net.numayeah.wnhealth.system.damage.DamageType;

public class OnMedicineUse {
    public static void onUse(DamageType damageType, HealthScreen parent, BodyPartElement elementParent) {
        ItemStack itemStack = parent.m_6262_().m_142621_();
        if (itemStack.m_41619_()) {
            return;
        }
        // BleedingRemovingItem is tested before BandagingItem, and removal is only requested while
        // bleeding for this type is positive, so using it on a non-bleeding part sends nothing.
        if (itemStack.m_41720_() instanceof BleedingRemovingItem) {
            if (elementParent.bodyPart.getInstance().getBleeding(damageType) > 0) {
                ModPackages.sendToServer(new RemoveBleedingC2S(damageType.name(), elementParent.bodyPart));
            }
        } else if (itemStack.m_41720_() instanceof BandagingItem bandagingItem
                && !(itemStack.m_41720_() instanceof FirstAidBagItem)) {
            // FirstAidBagItem is kept out of this branch so it reaches its own branch at the end.
            // Bandages stop bleeding except a PlantainLeafItem, and the bandage is recorded for
            // bandagingItem.getDuration() whether or not the part was bleeding.
            if (!(itemStack.m_41720_() instanceof PlantainLeafItem) && elementParent.bodyPart.getInstance().getBleeding(damageType) > 0) {
                ModPackages.sendToServer(new RemoveBleedingC2S(damageType.name(), elementParent.bodyPart));
            }
            BandagedBodyPartData.setBandaged(elementParent.bodyPart, bandagingItem.getDuration(), damageType);
        } else if (itemStack.m_150930_(Items.f_42000_)) {
            // Items.f_42000_ acts only on a bleeding part: it stops the bleeding and also asks the
            // server to deal "fire" damage, passing the held stack.
            if (elementParent.bodyPart.getInstance().getBleeding(damageType) > 0) {
                ModPackages.sendToServer(new RemoveBleedingC2S(damageType.name(), elementParent.bodyPart));
                ModNewPackages.sendToServer(new DamageBodyPartC2S("fire", parent.m_6262_().m_142621_(), elementParent.bodyPart));
            }
        } else if (itemStack.m_150930_(Items.f_42053_)) {
            // Same pattern as the branch above, with Items.f_42053_ paired with "freeze" damage.
            if (elementParent.bodyPart.getInstance().getBleeding(damageType) > 0) {
                ModPackages.sendToServer(new RemoveBleedingC2S(damageType.name(), elementParent.bodyPart));
                ModNewPackages.sendToServer(new DamageBodyPartC2S("freeze", parent.m_6262_().m_142621_(), elementParent.bodyPart));
            }
        } else if (itemStack.m_41720_() instanceof InjectionItem inj) {
            // "instant_health" removes bleeding without checking it first and heals instantly.
            // "regeneration" starts local regeneration with the injection's duration and level.
            // Any other effect name does nothing beyond the return packet below.
            if (InjectionItem.getEffectName(itemStack).equals("instant_health")) {
                ModPackages.sendToServer(new RemoveBleedingC2S(damageType.name(), elementParent.bodyPart));
                ModNewPackages.sendToServer(new InstaHealBodyPartC2S(damageType.name(), itemStack, elementParent.bodyPart));
            } else if (InjectionItem.getEffectName(itemStack).equals("regeneration")) {
                RegenerationBodyPartData.setRegen(elementParent.bodyPart, InjectionItem.getDuration(itemStack), damageType, InjectionItem.getLevel(itemStack));
            }
            // Sent for every injection, whatever its effect.
            ModNewPackages.sendToServer(new ReturnEmptyInjectionC2S(damageType.name(), itemStack, elementParent.bodyPart));
        } else if (itemStack.m_41720_() instanceof PocketKnifeItem knifeItem) {
            // A knife starts bleeding for knifeItem.getDuration() only on a part not already
            // bleeding for this type, but the "bleed_making" damage packet is sent on every use.
            if (elementParent.bodyPart.getInstance().getBleeding(damageType) <= 0) {
                ModNewPackages.sendToServer(new SetBleedingC2S(damageType.name(), elementParent.bodyPart, knifeItem.getDuration()));
            }
            ModNewPackages.sendToServer(new DamageBodyPartC2S("bleed_making", parent.m_6262_().m_142621_(), elementParent.bodyPart));
        } else if (itemStack.m_41720_() instanceof FirstAidBagItem firstAidBagItem) {
            // Treats every damage type, not only the clicked one, over a copy of DamageType.list.
            // Bleeding is removed wherever present, while bandage and regeneration are set only
            // for types whose damage is above 0.0f.
            for (DamageType type : new ArrayList<>(DamageType.list)) {
                if (elementParent.bodyPart.getInstance().getBleeding(type) > 0) {
                    ModPackages.sendToServer(new RemoveBleedingC2S(type.name(), elementParent.bodyPart));
                }
                if (!(elementParent.bodyPart.getInstance().getDamage(type) > 0.0f)) continue;
                BandagedBodyPartData.setBandaged(elementParent.bodyPart, firstAidBagItem.getDuration(), type);
                RegenerationBodyPartData.setRegen(elementParent.bodyPart, FirstAidBagItem.getDuration(itemStack), type, FirstAidBagItem.getLevel(itemStack));
            }
            // One instant-heal request follows the loop, for the clicked damageType only.
            ModNewPackages.sendToServer(new InstaHealBodyPartC2S(damageType.name(), itemStack, elementParent.bodyPart));
        }
    }

    /**
     * True only for Items.f_42000_ and Items.f_42053_, the two items handled by stack match in
     * onUse.
     */
    public static boolean cancelScreenOpening(PlayerInteractEvent.RightClickItem event) {
        ItemStack itemStack = event.getItemStack();
        return itemStack.m_150930_(Items.f_42000_) || itemStack.m_150930_(Items.f_42053_);
    }
}
