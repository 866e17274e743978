/*
 * Defines a bowl food that, when finished, wears the stack by one, heals one damaged limb entry
 * through trySoupHeal, and gives the player BLOOD_REGEN for the stored tick duration. trySoupHeal
 * is static and takes the heal amount and the excluded damage type names as arguments, so other
 * callers can run the same random one-shot heal. Tooltips read the duration from the item
 * registered as ModItems.HEALING_SOUP rather than from this instance.
 */
package net.fennotra.waynewmedicine.items.custom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.fennotra.waynewmedicine.effects.ModWNMEffects;
import net.fennotra.waynewmedicine.items.ModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringUtil;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowlFoodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.numayeah.wnhealth.capabilities.CapabilityProvider;
import net.numayeah.wnhealth.capabilities.caps.limbs.LimbObject;
import net.numayeah.wnhealth.system.damage.DamageType;

import org.jetbrains.annotations.NotNull;

public class HealingSoupItem extends BowlFoodItem {
    private final int healAmount;
    /**
     * Names passed to DamageType.byName while filtering; trySoupHeal, given this list, leaves
     * damage of these types alone.
     */
    private final List<String> damageTypesHealedBySoupExceptions = new ArrayList<>();
    private final int duration;

    public HealingSoupItem(Item.Properties properties, int healAmount, int durationInSec) {
        super(properties);
        this.healAmount = healAmount;
        // Seconds become ticks at 20 per second, so 30 seconds is stored as 600.
        this.duration = durationInSec * 20;
        damageTypesHealedBySoupExceptions.add("magic");
        damageTypesHealedBySoupExceptions.add("explosion");
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving) {
        pStack.m_220157_(1, RandomSource.m_216327_(), null);
        if (pEntityLiving instanceof Player player) {
            trySoupHeal(false, healAmount, player, damageTypesHealedBySoupExceptions);
            player.m_7292_(new MobEffectInstance(ModWNMEffects.BLOOD_REGEN.get(), duration, 0, false, false, true));
        }
        // When m_41773_ has reached m_41776_, the BowlFoodItem super call finishes the stack;
        // otherwise the same stack is returned so it can be used again.
        if (pStack.m_41773_() >= pStack.m_41776_()) return super.m_5922_(pStack, pLevel, pEntityLiving);
        return pStack;
    }

    public int m_8105_(ItemStack pStack) {
        return 15;
    }

    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    // Heals a single damaged, non-excluded damage type on a random living limb.
    public static int trySoupHeal(boolean shouldPass, float healAmount, Player player, List<String> exceptions) {
        // An AtomicInteger because the lambda below cannot reassign a local; the result is only
        // ever 0 or 1, since the lambda returns after the first heal.
        AtomicInteger healedLimbsAmount = new AtomicInteger(0);
        player.getCapability(CapabilityProvider.BODY).ifPresent(cap -> {
            List<LimbObject> limbList = new ArrayList<>(cap.getLimbs().stream().toList());
            List<DamageType> damageTypeList = DamageType.list;
            // Both orders are randomised so the healed limb and damage type change from use to
            // use; dead limbs are skipped below.
            Collections.shuffle(limbList);
            Collections.shuffle(damageTypeList);
            for (LimbObject limb : limbList) {
                if (limb.isDead()) continue;
                for (DamageType damageType : damageTypeList) {
                    if (limb.getDamage(damageType) > 0 && exceptions.stream().noneMatch(e -> DamageType.byName(e).equals(damageType))) {
                        limb.addDamage(-healAmount, damageType);
                        healedLimbsAmount.set(healedLimbsAmount.get() + 1);
                        // Leaves the lambda after the first heal. Example: a limb damaged only
                        // under "explosion" is passed over, while a limb with two other damaged
                        // types has just one of them reduced by healAmount.
                        return;
                    }
                }
            }
        });
        return healedLimbsAmount.get();
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, Level level, @NotNull List<Component> tooltipComponents, @NotNull TooltipFlag isAdvanced) {
        // Casts the registered HEALING_SOUP item, so every stack shows that item's duration, and a
        // ClassCastException follows if that registration is not a HealingSoupItem.
        MutableComponent desc = Component.m_237110_("item.waynewmedicine.healing_soup.desc", StringUtil.m_14404_(((HealingSoupItem) ModItems.HEALING_SOUP.get()).getDuration()))
                .m_130940_(ChatFormatting.GRAY);

        tooltipComponents.add(desc);
    }
}
