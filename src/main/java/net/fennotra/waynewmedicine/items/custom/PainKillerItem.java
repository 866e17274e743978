/*
 * Defines an item that, when a 32-tick use finishes on the server, gives the player the PAINKILLER
 * effect for the configured duration and removes one from the stack.
 */
package net.fennotra.waynewmedicine.items.custom;

import java.util.List;

import net.fennotra.waynewmedicine.effects.ModWNMEffects;
import net.fennotra.waynewmedicine.items.ModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.StringUtil;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class PainKillerItem extends Item {
    private final int durationTicks;

    public PainKillerItem(Properties properties, int durationSeconds) {
        super(properties);
        // Seconds become ticks at 20 per second, so 60 seconds is stored as 1200.
        this.durationTicks = durationSeconds * 20;
    }

    public int getDuration() {
        return durationTicks;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Checking m_5776_ keeps the effect and the shrink on the server; on the client the stack
        // is returned untouched.
        if (entity instanceof Player player && !level.m_5776_()) {
            // Amplifier 0, not ambient, particles hidden and icon shown.
            player.m_7292_(new MobEffectInstance(ModWNMEffects.PAINKILLER.get(), durationTicks, 0, false, false, true));
            stack.m_41774_(1);
        }
        return stack;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 32;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, Level level, @NotNull List<Component> tooltipComponents, @NotNull TooltipFlag isAdvanced) {
        if (stack.m_150930_(ModItems.PAINKILLER.get())) {
            // The duration comes from the registered PAINKILLER cast to this class, so every
            // painkiller stack shows that one value.
            MutableComponent desc = Component.m_237110_("item.waynewmedicine.painkiller.desc", StringUtil.m_14404_(((PainKillerItem) ModItems.PAINKILLER.get()).getDuration()))
                    .m_130940_(ChatFormatting.GRAY);
            tooltipComponents.add(desc);
        }
    }
}
