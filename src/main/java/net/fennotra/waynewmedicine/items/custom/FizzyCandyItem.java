/*
 * Candy whose m_5922_ override heals a fixed amount of drown or starve damage on one randomly
 * chosen living limb of a player. tryHeal shuffles the limbs and the damage types and stops at the
 * first match, so each call heals at most one limb and type pair. The tooltip shows the two damage
 * type icons only for the FIZZY_CANDY item.
 */
package net.fennotra.waynewmedicine.items.custom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.fennotra.waynewmedicine.items.ModItems;
import net.fennotra.waynewmedicine.util.DamageTypeGlyphs;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.numayeah.wnhealth.capabilities.CapabilityProvider;
import net.numayeah.wnhealth.capabilities.caps.limbs.LimbObject;
import net.numayeah.wnhealth.system.damage.DamageType;

import org.jetbrains.annotations.NotNull;

public class FizzyCandyItem extends Item {
    private final int healAmount;
    /**
     * Damage type names passed to DamageType.byName during healing; the constructor sets them to
     * drown and starve.
     */
    private final List<String> damageTypesHealedBy = new ArrayList<>();
    public FizzyCandyItem(Item.Properties properties, int healAmount) {
        super(properties);
        this.healAmount = healAmount;

        damageTypesHealedBy.add("drown");
        damageTypesHealedBy.add("starve");
    }

    @Override
    public @NotNull ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving) {
        // m_220157_ runs on the stack before the heal and before the call to the superclass;
        // entities that are not players get no heal.
        pStack.m_220157_(1, RandomSource.m_216327_(), null);
        if (pEntityLiving instanceof Player player) {
            tryHeal( false, healAmount, player, damageTypesHealedBy);
        }

        return super.m_5922_(pStack, pLevel, pEntityLiving);
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        return 15;
    }

    /**
     * healTypes holds names; each is resolved through DamageType.byName and compared with the
     * current type by equals.
     */
    public static int tryHeal(boolean shouldPassDeath, float healAmount, Player player, List<String> healTypes) {
        AtomicInteger healedLimbsAmount = new AtomicInteger(0);
        player.getCapability(CapabilityProvider.BODY).ifPresent(
                body -> {
                    // The limb list is copied before shuffling, so the capability's own limb list
                    // keeps its order.
                    List<LimbObject> limbList = new ArrayList<>(body.getLimbs().stream().toList());
                    List<DamageType> damageTypes = DamageType.list;
                    // DamageType.list is shuffled directly rather than through a copy, so the
                    // shuffled order stays in that shared list after the call.
                    Collections.shuffle(limbList);
                    Collections.shuffle(damageTypes);

                    // heals only the first matching damage on a random living limb
                    for (LimbObject limb : limbList) {
                        // Dead limbs are skipped even when they carry matching damage.
                        if (limb.isDead())
                            continue;

                        for (DamageType type : damageTypes) {
                            if (limb.getDamage(type) > 0f) {
                                // Example: a living limb with starve damage 2 and healAmount 1
                                // gets 1 subtracted from its starve damage, and the return then
                                // ends the whole lambda, so no other limb or type is touched.
                                if (healTypes.stream().anyMatch(e -> DamageType.byName(e).equals(type))) {
                                    limb.addDamage(-healAmount, type);
                                    return;
                                }
                            }
                        }
                    }
                }
        );
        return healedLimbsAmount.get();
    }

    @Override
    public void m_7373_(@NotNull ItemStack pStack, Level pLevel, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
        // Only a FIZZY_CANDY stack gets the description; stacks of any other item add no tooltip
        // lines here.
        if (pStack.m_150930_(ModItems.FIZZY_CANDY.get())) {
            MutableComponent desc = Component.m_237110_("item.waynewmedicine.fizzy_candy.desc",
                    DamageTypeGlyphs.iconFor(DamageType.byName("drown")).m_130940_(ChatFormatting.WHITE),
                    DamageTypeGlyphs.iconFor(DamageType.byName("starve")).m_130940_(ChatFormatting.WHITE)).m_130940_(ChatFormatting.GRAY);
            pTooltipComponents.add(desc);
        }
    }
}
