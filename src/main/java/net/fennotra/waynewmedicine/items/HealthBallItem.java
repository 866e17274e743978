/*
 * An item whose m_5922_ lowers a player's VITALS blood loss by five percent of current blood, then
 * returns the parent's m_5922_ result for the same stack.
 */
package net.fennotra.waynewmedicine.items;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.numayeah.wnhealth.capabilities.CapabilityProvider;

import org.jetbrains.annotations.NotNull;

public class HealthBallItem extends Item {
    public HealthBallItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public @NotNull ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity entityLiving) {
        pStack.m_220157_(1, RandomSource.m_216327_(), null);
        if (entityLiving instanceof Player player) {
            // Entities without the VITALS capability skip the adjustment entirely.
            player.getCapability(CapabilityProvider.VITALS).ifPresent(cap -> {
                // Reduce blood loss by 5% of the current blood amount
                if (cap.getBloodLoss() < cap.getBlood()) {
                    // Blood 200 gives -10.0, so loss drops by 10; the int cast truncates toward
                    // zero, so blood 30 gives -1 and blood under 20 gives 0.
                    cap.addBloodLoss((int) (-cap.getBlood() / 100.0 * 5));
                }
            });
        }
        return super.m_5922_(pStack, pLevel, entityLiving);
    }
}
