/*
 * Adds a gray, translated description line to the tooltip of four medicine items when Forge builds
 * item tooltips. Each branch checks the stack's item against a registered ModItems entry. For the
 * three timed items, the branch passes that item's getDuration() through StringUtil.m_14404_ and
 * uses the result as the translation argument.
 */
package net.fennotra.waynewmedicine.util;

import net.fennotra.waynewmedicine.items.ModItems;
import net.fennotra.waynewmedicine.items.custom.HealingSoupItem;
import net.fennotra.waynewmedicine.items.custom.PainKillerItem;
import net.fennotra.waynewmedicine.items.custom.PocketKnifeItem;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.util.StringUtil;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "waynewmedicine")
public class TooltipHandler {
    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        // Because the checks form an else-if chain, a stack gets at most one description, and
        // stacks of other items are left untouched.
        if (event.getItemStack().m_150930_(ModItems.FIZZY_CANDY.get())) {
            Component desc = Component.m_237115_("item.waynewmedicine.fizzy_candy.desc").m_130940_(ChatFormatting.GRAY);
            // Index 1 puts the description directly under the first tooltip line; the list must
            // already hold at least one line, or add throws.
            event.getToolTip().add(1, desc);
        } else if (event.getItemStack().m_150930_(ModItems.HEALING_SOUP.get())) {
            Component desc = Component.m_237110_("item.waynewmedicine.healing_soup.desc", StringUtil.m_14404_(((HealingSoupItem) ModItems.HEALING_SOUP.get()).getDuration())).m_130940_(ChatFormatting.GRAY);
            event.getToolTip().add(1, desc);
        } else if (event.getItemStack().m_150930_(ModItems.PAINKILLER.get())) {
            Component desc = Component.m_237110_("item.waynewmedicine.painkiller.desc", StringUtil.m_14404_(((PainKillerItem) ModItems.PAINKILLER.get()).getDuration())).m_130940_(ChatFormatting.GRAY);
            event.getToolTip().add(1, desc);
        } else if (event.getItemStack().m_150930_(ModItems.POCKET_KNIFE.get())) {
            Component desc = Component.m_237110_("item.waynewmedicine.pocket_knife.desc", StringUtil.m_14404_(((PocketKnifeItem) ModItems.POCKET_KNIFE.get()).getDuration())).m_130940_(ChatFormatting.GRAY);
            event.getToolTip().add(1, desc);
        }
    }
}
