/*
 * Defines a knife item whose only behaviour of its own is a tooltip showing a duration and the
 * glyph for the bleed_making damage type.
 */
package net.fennotra.waynewmedicine.items.custom;

import java.util.List;

import net.fennotra.waynewmedicine.items.ModItems;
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

import org.jetbrains.annotations.NotNull;

public class PocketKnifeItem extends Item {
    private final int duration;

    public PocketKnifeItem(Properties properties, int durationInSec) {
        super(properties);
        // Seconds become ticks at 20 per second, so 5 seconds is stored as 100.
        this.duration = durationInSec * 20;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, Level level, @NotNull List<Component> tooltipComponents, @NotNull TooltipFlag isAdvanced) {
        if (stack.m_150930_(ModItems.POCKET_KNIFE.get())) {
            // Only the registered POCKET_KNIFE gets this line. Its duration, read through a cast
            // of that registration, fills the first argument and the white glyph fills the second,
            // inside gray text.
            MutableComponent desc = Component.m_237110_("item.waynewmedicine.pocket_knife.desc",
                            StringUtil.m_14404_(((PocketKnifeItem) ModItems.POCKET_KNIFE.get()).getDuration()),
                            DamageTypeGlyphs.iconFor(DamageType.byName("bleed_making"))
                                    .m_130940_(ChatFormatting.WHITE))
                    .m_130940_(ChatFormatting.GRAY);
            tooltipComponents.add(desc);
        }
    }
}
