/*
 * Item whose only added behavior is a tooltip that lists, after the patch heals header, the damage
 * types its HealingItem entry heals. ClothItem extends it without changes.
 */
package net.fennotra.waynewmedicine.items.custom;

import java.util.Iterator;
import java.util.List;

import net.fennotra.waynewmedicine.util.DamageTypeGlyphs;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.numayeah.wnhealth.system.damage.DamageType;
import net.numayeah.wnhealth.system.healing.HealingItem;

import org.jetbrains.annotations.NotNull;

public class BleedingRemovingItem extends Item {
    public BleedingRemovingItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Unlike BandagingItem, the header and the icons share one component, so everything shows as a
     * single dark green tooltip line.
     */
    @Override
    public void m_7373_(@NotNull ItemStack itemStack, Level pLevel, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
        MutableComponent component = Component.m_237119_();
        component.m_7220_(Component.m_237115_("text.waynewmedicine.patch_heals").m_130940_(ChatFormatting.DARK_GREEN));

        int amount = 0;

        HealingItem healingItem = HealingItem.getHealingItem(itemStack.m_41720_());
        // Icons come from the key set of the stack's HealingItem healing map, in that set's
        // iteration order. The suffix is " types." only when more than one icon was added, so an
        // empty map still ends in " type.".
        for (Iterator<DamageType> it = healingItem.healing().keySet().iterator(); it.hasNext();) {
            if (amount >= 1) {
                component.m_7220_(Component.m_237113_(", ").m_130940_(ChatFormatting.DARK_GREEN));

            }else {
                component.m_7220_(Component.m_237113_(" ").m_130940_(ChatFormatting.DARK_GREEN));
            }

            DamageType t = it.next();
            component.m_7220_(Component.m_237110_("text.waynewmedicine.%s", DamageTypeGlyphs.iconFor(t).m_130940_(ChatFormatting.WHITE)));
            ++amount;
        }
        if (amount > 1) {
            component.m_7220_(Component.m_237113_(" types.").m_130940_(ChatFormatting.DARK_GREEN));
        } else {
            component.m_7220_(Component.m_237113_(" type.").m_130940_(ChatFormatting.DARK_GREEN));
        }

        pTooltipComponents.add(component);
    }
}
