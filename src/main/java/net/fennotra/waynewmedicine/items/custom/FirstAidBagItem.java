/*
 * First aid bag whose strength scales with a Level stored in the stack's tag. create writes the
 * Effect name and the Level into the tag, and getHealAmount, getDuration and getAbsorption
 * multiply base values by that Level. The heal and duration bases live in static maps keyed by
 * effect name. The tooltip names both injection effects, adds " II" at level 2, and shows the
 * duration inherited from BandagingItem.
 */
package net.fennotra.waynewmedicine.items.custom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fennotra.waynewmedicine.items.ModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.StringUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class FirstAidBagItem extends BandagingItem {
    /**
     * Static maps shared by all instances and filled only in the constructor. Their one key is
     * first_aid_bag, and they stay empty until a FirstAidBagItem has been constructed.
     */
    private static final Map<String, Integer> duration = new HashMap<>();
    private static final Map<String, Integer> healAmount = new HashMap<>();
    private final int absorption;

    /**
     * Each construction writes the same map entries again; the values do not depend on the
     * constructor arguments.
     */
    public FirstAidBagItem(Item.Properties properties, int duration, int absorption) {
        super(properties, duration);

        healAmount.put("first_aid_bag", 4);
        FirstAidBagItem.duration.put("first_aid_bag", 40 * 60);

        this.absorption = absorption;
    }

    /**
     * Per-level absorption times the stored Level, so absorption 2 at level 2 gives 4.0.
     */
    public float getAbsorption(ItemStack itemStack) {
        return this.absorption * getLevel(itemStack);
    }

    /**
     * Base 4 times Level, so 8 at level 2. The stack's Effect must be first_aid_bag, the only key
     * in the map; for any other name get returns null and the unboxing throws
     * NullPointerException.
     */
    public static int getHealAmount(ItemStack itemStack) {
        return healAmount.get(getEffectName(itemStack)) * getLevel(itemStack);
    }

    /**
     * Base 40 * 60 = 2400 times Level, so 4800 at level 2, with the same key rule as
     * getHealAmount. This static overload is separate from the inherited instance getDuration that
     * the tooltip uses.
     */
    public static int getDuration(ItemStack itemStack) {
        return duration.get(getEffectName(itemStack)) * getLevel(itemStack);
    }

    /**
     * Builds a FIRST_AID_BAG stack with the Effect string and the Level int written to its tag;
     * the getters above read these values back.
     */
    public static ItemStack create(String effect, int level){
        ItemStack itemStack = new ItemStack(ModItems.FIRST_AID_BAG.get());
        CompoundTag nbt = itemStack.m_41784_();
        nbt.m_128359_("Effect", effect);
        nbt.m_128405_("Level", level);
        return itemStack;
    }

    public static String getEffectName(ItemStack itemStack) {
        return itemStack.m_41784_().m_128461_("Effect");
    }

    public static int getLevel(ItemStack itemStack) {
        return itemStack.m_41784_().m_128451_("Level");
    }

    @Override
    public void m_7373_(@NotNull ItemStack pStack, Level pLevel, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
        MutableComponent healsLine = Component.m_237119_();
        healsLine.m_7220_(Component.m_237115_("text.waynewmedicine.bandage_heals").m_130940_(ChatFormatting.DARK_GREEN));
        pTooltipComponents.add(healsLine);

        MutableComponent absorptionLine = Component.m_237119_();
        absorptionLine.m_7220_(Component.m_237115_("text.waynewmedicine.first_aid_absorption").m_130940_(ChatFormatting.GREEN));

        pTooltipComponents.add(absorptionLine);

        Component instantHealthName;
        Component regenerationName;
        // Only the first_aid_bag effect shows the instant health and regeneration names; any other
        // effect shows the unknown_effect key on both lines.
        if (getEffectName(pStack).equals("first_aid_bag")) {
            instantHealthName = Component.m_237115_("item.waynewmedicine.injection.instant_health").m_130940_(ChatFormatting.BLUE);
            regenerationName = Component.m_237115_("item.waynewmedicine.injection.regeneration").m_130940_(ChatFormatting.BLUE);
        }else {
            instantHealthName = Component.m_237115_("item.waynewmedicine.injection.unknown_effect").m_130940_(ChatFormatting.BLUE);
            regenerationName = Component.m_237115_("item.waynewmedicine.injection.unknown_effect").m_130940_(ChatFormatting.BLUE);
        }

        // " II" is appended only when the level is exactly 2; every other level, including 3,
        // shows no numeral.
        if (getLevel(pStack) == 2) {
            instantHealthName = instantHealthName.m_6881_().m_7220_(Component.m_237113_(" II"));
            regenerationName = regenerationName.m_6881_().m_7220_(Component.m_237113_(" II"));
        }

        pTooltipComponents.add(instantHealthName);
        pTooltipComponents.add(regenerationName);

        MutableComponent durationLine = Component.m_237119_();
        durationLine.m_7220_(Component.m_237115_("text.waynewmedicine.bandage_duration")
                .m_130940_(ChatFormatting.GRAY));
        // Shows the inherited instance duration halved, not the level-scaled static
        // getDuration(ItemStack), so the shown value does not change with Level.
        durationLine.m_7220_(Component.m_237113_("[")
                .m_7220_(Component.m_237113_(StringUtil.m_14404_(((BandagingItem) pStack.m_41720_()).getDuration() / 2)))
                .m_7220_(Component.m_237113_("]")).m_130940_(ChatFormatting.GRAY));

        pTooltipComponents.add(durationLine);
    }
}
