/*
 * Base bandage item that stores a use duration and builds its tooltip. The constructor multiplies
 * the given duration by 40, getDuration returns that scaled value, and the tooltip halves it for
 * display. The damage types listed are read from the HealingItem entry of the stack's item.
 */
package net.fennotra.waynewmedicine.items.custom;

import java.util.Iterator;
import java.util.List;

import net.fennotra.waynewmedicine.util.DamageTypeGlyphs;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.StringUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.numayeah.wnhealth.system.damage.DamageType;
import net.numayeah.wnhealth.system.healing.HealingItem;

import org.jetbrains.annotations.NotNull;

public class BandagingItem extends Item {
    /**
     * Scaled duration: the constructor argument times 40, so 30 is stored as 1200.
     */
    private final int duration;

    public BandagingItem(Item.Properties properties, int duration) {
        super(properties);
        this.duration = duration * 40;
    }

    public int getDuration() {
        return this.duration;
    }
    /**
     * Builds three tooltip lines: a heals header, a line with one icon per damage type from the
     * item's HealingItem entry, and a duration line.
     */
    @Override
    public void m_7373_(@NotNull ItemStack pStack, Level pLevel, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
        MutableComponent healsLine = Component.m_237119_();
        healsLine.m_7220_(Component.m_237115_("text.waynewmedicine.bandage_heals").m_130940_(ChatFormatting.DARK_GREEN));
        pTooltipComponents.add(healsLine);

        MutableComponent typesLine = Component.m_237119_();
        typesLine.m_7220_(Component.m_237115_("text.waynewmedicine.bandage_types").m_130940_(ChatFormatting.GREEN));

        int amount = 0;
        HealingItem healingItem = HealingItem.getHealingItem(pStack.m_41720_());
        // A space goes before the first icon and a comma before each later one, followed by a
        // suffix. Two types give " A, B types.", while one type or none give " type.".
        for (Iterator<DamageType> it = healingItem.healing().keySet().iterator(); it.hasNext();) {
            if (amount >= 1) {
                typesLine.m_7220_(Component.m_237113_(", ").m_130940_(ChatFormatting.GREEN));
            }else {
                typesLine.m_7220_(Component.m_237113_(" ").m_130940_(ChatFormatting.GREEN));
            }

            DamageType t = it.next();
            typesLine.m_7220_(Component.m_237110_("text.waynewmedicine.%s", DamageTypeGlyphs.iconFor(t).m_130940_(ChatFormatting.WHITE)));
            ++amount;
        }
        if (amount > 1) {
            typesLine.m_7220_(Component.m_237113_(" types.").m_130940_(ChatFormatting.GREEN));
        } else {
            typesLine.m_7220_(Component.m_237113_(" type.").m_130940_(ChatFormatting.GREEN));
        }


        pTooltipComponents.add(typesLine);

        MutableComponent durationLine = Component.m_237119_();
        durationLine.m_7220_(Component.m_237115_("text.waynewmedicine.bandage_duration")
                .m_130940_(ChatFormatting.GRAY));
        // Shows getDuration() divided by 2, formatted through StringUtil.m_14404_, so a
        // constructor duration of 30 (stored as 1200) is passed on as 600. The cast assumes the
        // stack's item is a BandagingItem.
        durationLine.m_7220_(Component.m_237113_("[")
                .m_7220_(Component.m_237113_(StringUtil.m_14404_(((BandagingItem) pStack.m_41720_()).getDuration() / 2)))
                .m_7220_(Component.m_237113_("]")).m_130940_(ChatFormatting.GRAY));

        pTooltipComponents.add(durationLine);
    }
}
