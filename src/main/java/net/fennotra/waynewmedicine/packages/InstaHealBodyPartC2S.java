/*
 * Heals one damage type on one body part of the sending player at once, using the injection or
 * first aid bag held on the server side. The queued work checks the client's stack against
 * HealingItem and the server-side stack, takes held from that stack, calls m_41774_(1) on it, then
 * branches on held's item class. Each branch heals through the BODY capability, lowers blood loss
 * through VITALS scaled by the item's level, and sends PartInfoSyncS2C; a last sync goes out after
 * the branch.
 */
package net.fennotra.waynewmedicine.packages;

import java.util.function.Supplier;

import net.fennotra.waynewmedicine.items.ModItems;
import net.fennotra.waynewmedicine.items.custom.FirstAidBagItem;
import net.fennotra.waynewmedicine.items.custom.InjectionItem;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.numayeah.wnhealth.capabilities.CapabilityProvider;
import net.numayeah.wnhealth.capabilities.caps.limbs.LimbObject;
import net.numayeah.wnhealth.network.packages.ModPackages;
import net.numayeah.wnhealth.network.packages.s2c.PartInfoSyncS2C;
import net.numayeah.wnhealth.system.bodypart.BodyPart;
import net.numayeah.wnhealth.system.damage.DamageType;
import net.numayeah.wnhealth.system.healing.HealingItem;

public class InstaHealBodyPartC2S {
    private final String damageID;
    private final ItemStack itemStack;
    private final BodyPart bodyPart;

    public InstaHealBodyPartC2S(String damageID, ItemStack itemStack, BodyPart bodyPart) {
        this.damageID = damageID;
        this.itemStack = itemStack;
        this.bodyPart = bodyPart;
    }


    /**
     * Fields are read in the order toBytes writes them: type name, stack, body part.
     */
    public InstaHealBodyPartC2S(FriendlyByteBuf buf) {
        this.damageID = buf.m_130277_();
        this.itemStack = buf.m_130267_();
        this.bodyPart = buf.m_130066_(BodyPart.class);
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(this.damageID);
        buf.m_130055_(itemStack);
        buf.m_130068_(this.bodyPart);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            assert player != null;

            HealingItem healingItem = HealingItem.getHealingItem(itemStack.m_41720_());
            if (healingItem == null || !player.f_36096_.m_142621_().m_41720_().equals(itemStack.m_41720_())) {
                return;
            }


            // The effect, heal, level and absorption are read from the stack on the server's cursor,
            // not from the one the client sent.
            ItemStack held = player.f_36096_.m_142621_().m_41777_();
            // This call comes before the item-class branch, so it runs even when held is neither
            // an InjectionItem nor a FirstAidBagItem.
            player.f_36096_.m_142621_().m_41774_(1);

            if (held.m_41720_() instanceof InjectionItem) {
                // An empty injection is given before the effect name is checked, so an injection
                // with any other effect is used up and returns an empty one but heals nothing.
                player.m_36356_(new ItemStack(ModItems.EMPTY_INJECTION.get()));
                if (InjectionItem.getEffectName(held).equals("instant_health")) {
                    player.getCapability(CapabilityProvider.BODY).ifPresent(cap -> {
                        LimbObject limb = cap.getLimb(bodyPart);
                        // A limb for which isDead() is true gets addDamage(-1) for the type
                        // instead of the item's heal amount; any other limb goes through instaHeal
                        // with the amount from held. The bag branch below works the same way.
                        if (limb.isDead()) {
                            limb.addDamage(-1,DamageType.byName(damageID));
                        }else {
                            InjectionItem.instaHeal(InjectionItem.getHealAmount(held),player,bodyPart.getLimb(player),DamageType.byName(damageID));
                        }
                        ModPackages.sendToPlayer(new PartInfoSyncS2C(limb.getDamageList(), limb.getBleedingList(), limb.getAbsorption(), bodyPart), player);
                    });

                    player.getCapability(CapabilityProvider.VITALS).ifPresent(cap -> {
                        // Blood loss is cut by 5% of blood per level, and only while it is below
                        // blood: blood 5000 and level 2 give (int)(-5000/100*5*2) = -500; blood 90
                        // and level 1 give -4.5, truncated to -4.
                        if (cap.getBloodLoss() < cap.getBlood()) {
                            cap.addBloodLoss((int) (-cap.getBlood()/100d*5* InjectionItem.getLevel(held)));
                        }
                    });
                }
            } else if (held.m_41720_() instanceof FirstAidBagItem firstAidBagItem) {
                player.getCapability(CapabilityProvider.BODY).ifPresent(cap -> {
                    LimbObject limb = cap.getLimb(bodyPart);
                    if (limb.isDead()) {
                        limb.addDamage(-1,DamageType.byName(damageID));
                    }else {
                        InjectionItem.instaHeal(FirstAidBagItem.getHealAmount(held),player,bodyPart.getLimb(player),DamageType.byName(damageID));
                    }
                    ModPackages.sendToPlayer(new PartInfoSyncS2C(limb.getDamageList(), limb.getBleedingList(), limb.getAbsorption(), bodyPart), player);
                });

                player.getCapability(CapabilityProvider.VITALS).ifPresent(cap -> {
                    if (cap.getBloodLoss() < cap.getBlood()) {
                        cap.addBloodLoss((int) (-cap.getBlood()/100d*5* FirstAidBagItem.getLevel(held)));
                    }
                });
                // This runs after the capability block has synced, so that sync still carries the
                // old absorption; only the sync below carries the bag's value.
                bodyPart.getLimb(player).setAbsorption(firstAidBagItem.getAbsorption(held));
            }

            // Sent after the if/else for every call that passed the check above, including one
            // where held matched neither class, so the client ends with the limb as left here.
            ModPackages.sendToPlayer(new PartInfoSyncS2C(bodyPart.getLimb(player).getDamageList(), bodyPart.getLimb(player).getBleedingList(), bodyPart.getLimb(player).getAbsorption(), bodyPart.getLimb(player).bodyPart), player);

        });
        return true;
    }
}
