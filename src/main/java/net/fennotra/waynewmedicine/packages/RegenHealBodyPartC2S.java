/*
 * Asks the server to lower one damage type on one body part of the sending player by 1, with no
 * item check, and answers with a PartInfoSyncS2C for that limb. Unlike the other C2S packets here,
 * the body part goes on the wire first, then the type name, and the buffer constructor reads them
 * in that order.
 */
package net.fennotra.waynewmedicine.packages;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.numayeah.wnhealth.capabilities.CapabilityProvider;
import net.numayeah.wnhealth.capabilities.caps.limbs.LimbObject;
import net.numayeah.wnhealth.network.packages.ModPackages;
import net.numayeah.wnhealth.network.packages.s2c.PartInfoSyncS2C;
import net.numayeah.wnhealth.system.bodypart.BodyPart;
import net.numayeah.wnhealth.system.damage.DamageType;

public class RegenHealBodyPartC2S {
    private final BodyPart bodyPart;
    private final String damageID; // Имя типа урона


    public RegenHealBodyPartC2S(BodyPart bodyPart, String damageTypeName) {
        this.bodyPart = bodyPart;
        this.damageID = damageTypeName;
    }

    public RegenHealBodyPartC2S(FriendlyByteBuf buf) {
        this.bodyPart = buf.m_130066_(BodyPart.class);
        this.damageID = buf.m_130277_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130068_(bodyPart);
        buf.m_130070_(damageID);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            assert player != null;

            player.getCapability(CapabilityProvider.BODY).ifPresent(cap -> {
                LimbObject limb = cap.getLimb(bodyPart);
                float damage = limb.getDamage(DamageType.byName(damageID));
                // Only a positive amount is lowered, and by a full 1 even when it is smaller:
                // damage 0.5 still gets addDamage(-1). A type at 0 or below is left as is, but the
                // sync below is still sent.
                if (damage > 0) {
                    limb.addDamage(-1,DamageType.byName(damageID));
                }

                ModPackages.sendToPlayer(new PartInfoSyncS2C(limb.getDamageList(), limb.getBleedingList(), limb.getAbsorption(), bodyPart), player);
            });
        });
        return true;
    }
}
