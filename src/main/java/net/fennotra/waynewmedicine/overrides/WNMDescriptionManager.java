/*
 * Builds tooltip lines and an icon decision for healing items, with special text only for
 * Items.f_42000_ and Items.f_42053_. generateHealingItemDescription assembles translatable and
 * literal components into one list. genIcon reports whether an item belongs to the set this mod
 * handles.
 */
package net.fennotra.waynewmedicine.overrides;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import net.fennotra.waynewmedicine.items.custom.BandagingItem;
import net.fennotra.waynewmedicine.items.custom.BleedingRemovingItem;
import net.fennotra.waynewmedicine.items.custom.InjectionItem;
import net.fennotra.waynewmedicine.items.custom.PocketKnifeItem;
import net.fennotra.waynewmedicine.util.DamageTypeGlyphs;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.numayeah.wnhealth.system.damage.DamageType;
import net.numayeah.wnhealth.system.healing.HealData;
import net.numayeah.wnhealth.system.healing.HealingItem;
import net.numayeah.wnhealth.tooltip.healing.HealingItemTooltip;

public class WNMDescriptionManager {

    public static ArrayList<Component> generateHealingItemDescription(Map<DamageType, HealData> healing, Item item) {
        ArrayList<Component> stats = new ArrayList<>();
        stats.add(Component.m_237119_());
        stats.add(Component.m_237115_("text.waynewmedicine.when_used").m_130940_(ChatFormatting.GRAY));

        //Torch
        if (!item.m_7968_().m_150930_(Items.f_42000_) && !item.m_7968_().m_150930_(Items.f_42053_)) {
            // Any other item gets null, discarding the two lines already added, so callers must
            // handle a null result.
            return null;
        }

        MutableComponent component = Component.m_237119_();
        component.m_7220_(Component.m_237115_("text.waynewmedicine.torch_heals").m_130940_(ChatFormatting.DARK_GREEN));

        int amount = 0;
        // The first type is preceded by a space and later ones by a comma. With types A and B the
        // line reads " A, B types.", and with only A it reads " A type.".
        Iterator<DamageType> iterator = HealingItem.getHealingItem(item).healing().keySet().iterator();
        while (iterator.hasNext()) {
            if (amount >= 1) {
                component.m_7220_(Component.m_237113_(", ").m_130940_(ChatFormatting.DARK_GREEN));
            } else {
                component.m_7220_(Component.m_237113_(" ").m_130940_(ChatFormatting.DARK_GREEN));
            }
            DamageType type = iterator.next();
            component.m_7220_(Component.m_237110_("text.waynewmedicine.%s", DamageTypeGlyphs.iconFor(type).m_130940_(ChatFormatting.WHITE)));
            ++amount;
        }
        // Zero types also take the singular " type.", since only a count above 1 is pluralised.
        if (amount > 1) {
            component.m_7220_(Component.m_237113_(" types.").m_130940_(ChatFormatting.DARK_GREEN));
        } else {
            component.m_7220_(Component.m_237113_(" type.").m_130940_(ChatFormatting.DARK_GREEN));
        }
        stats.add(component);

        MutableComponent component2 = Component.m_237119_();
        // Shows the "fire" glyph for Items.f_42000_ and the "freeze" glyph otherwise. Here that
        // means Items.f_42053_, because every other item has already returned null.
        component2.m_7220_(Component.m_237110_("text.waynewmedicine.torch_damage", DamageTypeGlyphs.iconFor(DamageType.byName(item.m_7968_().m_150930_(Items.f_42000_) ? "fire" : "freeze")).m_130940_(ChatFormatting.WHITE)).m_130940_(ChatFormatting.GREEN));
        stats.add(component2);

        return stats;
    }

    public static boolean genIcon(HealingItemTooltip tooltip, Font font,
                                  int x, int y, GuiGraphics graphics) {

        HealingItem healingItem = tooltip.getHealingItem();

        // True for the four item classes and the two items matched above. Any other healing item
        // gives false.
        return healingItem.item() instanceof BandagingItem ||
                healingItem.item() instanceof BleedingRemovingItem ||
                healingItem.item() instanceof InjectionItem ||
                healingItem.item() instanceof PocketKnifeItem ||
                healingItem.item().m_7968_().m_150930_(Items.f_42000_) ||
                healingItem.item().m_7968_().m_150930_(Items.f_42053_);
    }
}
