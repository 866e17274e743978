/*
 * Defines a kit that is held in use for a long time and, on finishing on the server, goes over
 * every limb of the player. Bleeding is cleared for each damage type, damaged types get regen and
 * bandage packets, and their damage is then healed through InjectionItem.instaHeal or, on dead
 * limbs, by one point. Each limb is then synced to the client, three effects are applied for 2400
 * ticks, and the stack is worn by one.
 */
package net.fennotra.waynewmedicine.items.custom;

import java.util.ArrayList;

import net.fennotra.waynewmedicine.effects.ModWNMEffects;
import net.fennotra.waynewmedicine.packages.ModNewPackages;
import net.fennotra.waynewmedicine.packages.SetBandagedS2C;
import net.fennotra.waynewmedicine.packages.SetRegenS2C;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.numayeah.wnhealth.capabilities.CapabilityProvider;
import net.numayeah.wnhealth.capabilities.caps.limbs.LimbObject;
import net.numayeah.wnhealth.network.packages.ModPackages;
import net.numayeah.wnhealth.network.packages.s2c.PartInfoSyncS2C;
import net.numayeah.wnhealth.system.damage.DamageType;

import org.jetbrains.annotations.NotNull;

public class MedKitItem extends Item {
    public MedKitItem(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, @NotNull InteractionHand hand) {
        // Starting use here is what lets m_5922_ run after m_8105_ ticks of holding.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BOW;
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        // 180 ticks, which is nine seconds at 20 ticks per second.
        return 180;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Runs on the server only, where players are ServerPlayer instances, so the casts below
        // hold.
        if (!level.f_46443_ && entity instanceof Player player) {
            player.getCapability(CapabilityProvider.BODY).ifPresent(cap -> {
                // Iterates over copies of both the limb list and DamageType.list.
                for (LimbObject limb : new ArrayList<>(cap.getLimbs())) {
                    for (DamageType damageType : new ArrayList<>(DamageType.list)) {
                        if (limb.getBleedingList().getOrDefault(damageType, 0) > 0) limb.setBleeding(damageType, 0);
                        if (limb.getDamage(damageType) > 0) {
                            // Regen lasts 2400 ticks at level 2 and the bandage lasts 3600 ticks;
                            // the damage type is sent by name.
                            ModNewPackages.sendToPlayer(new SetRegenS2C(limb.bodyPart, 2400, damageType.name(), 2), (ServerPlayer) player);
                            ModNewPackages.sendToPlayer(new SetBandagedS2C(limb.bodyPart, 3600, damageType.name()), (ServerPlayer) player);
                            // instaHeal spills leftover healing into the limb's other types, so
                            // types the inner loop reaches later may already be at zero and then
                            // get no regen or bandage packet. Dead limbs lose only 1 point per
                            // damaged type.
                            if (limb.isDead()) limb.addDamage(-1, damageType);
                            else InjectionItem.instaHeal(4, player, limb, damageType);
                        }
                    }
                    // Sent once per limb after all its types are handled, so the client gets the
                    // final damage, bleeding and absorption.
                    ModPackages.sendToPlayer(new PartInfoSyncS2C(limb.getDamageList(), limb.getBleedingList(), limb.getAbsorption(), limb.bodyPart), (ServerPlayer) player);
                }
                player.m_7292_(new MobEffectInstance(ModWNMEffects.BLOOD_REGEN.get(), 2400, 0, false, false, true));
                player.m_7292_(new MobEffectInstance(ModWNMEffects.PAINKILLER.get(), 2400, 0, false, false, true));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 2400, 1));
                // Wear is applied once per finish; when m_41773_ reaches m_41776_, the stack
                // shrinks by one.
                stack.m_220157_(1, RandomSource.m_216327_(), (ServerPlayer) player);
                if (stack.m_41773_() >= stack.m_41776_()) stack.m_41774_(1);
            });
        }

        return stack;
    }
}
