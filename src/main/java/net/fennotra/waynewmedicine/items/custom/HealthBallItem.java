/*
 * Defines a consumable that, when used up, wears its stack by one and lowers the player's blood
 * loss by bloodHealAmount percent of the value cap.getBlood() returns, read through the VITALS
 * capability.
 */
package net.fennotra.waynewmedicine.items.custom;

import java.util.List;

import net.fennotra.waynewmedicine.items.ModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.numayeah.wnhealth.capabilities.CapabilityProvider;
import net.numayeah.wnhealth.capabilities.caps.Vitals;

import org.jetbrains.annotations.NotNull;

public class HealthBallItem extends Item {
    /**
     * Percent of getBlood restored per use; the tooltip shows the same number.
     */
    private final int bloodHealAmount = 10;

    public HealthBallItem(Properties properties) {
        super(properties);
    }

    /**
     * Called when the player finishes using this Item.
     *
     * @return the new stack after the Item is done, may not be the same Item as before.
     */
    @NotNull
    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving) {
        pStack.m_220157_(1, RandomSource.m_216327_(), null);
        if (pEntityLiving instanceof Player player) {
            player.getCapability(CapabilityProvider.VITALS).ifPresent(cap -> {
                // Skipped once blood loss has reached blood. The 100d forces floating division
                // before the int cast, so blood 5000 gives -500 and blood 55 gives -5.5, truncated
                // to -5.
                if (cap.getBloodLoss() < cap.getBlood()) cap.addBloodLoss((int) ((-cap.getBlood() / 100d) * bloodHealAmount));
            });
        }
        return super.m_5922_(pStack, pLevel, pEntityLiving);
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, Level level, @NotNull List<Component> tooltipComponents, @NotNull TooltipFlag isAdvanced) {
        Component effectDesc = null;
        // The description is added only for the registered HEALTH_BALL, so other items built from
        // this class get no tooltip line.
        if (stack.m_150930_(ModItems.HEALTH_BALL.get())) {
            effectDesc = Component.m_237110_("item.waynewmedicine.health_ball.desc", bloodHealAmount)
                    .m_130940_(ChatFormatting.GRAY);
        }

        if (effectDesc != null) {
            tooltipComponents.add(effectDesc);
        }
    }
}
