/*
 * Lets a client open a bleeding wound of one damage type on one body part with a pocket knife. The
 * queued work gets the limb from the BODY capability, checks the server-side stack and the current
 * bleeding, and sets bleeding. It then drops a matching bandage from BandagedBodyPartData, syncs
 * the limb and calls BodyUtils.isPlayerDead. The type name goes on the wire first, then the body
 * part, then the duration.
 */
package net.fennotra.waynewmedicine.packages;

import java.util.function.Supplier;

import net.fennotra.waynewmedicine.items.custom.PocketKnifeItem;
import net.fennotra.waynewmedicine.overrides.BandagedBodyPartData;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.numayeah.wnhealth.capabilities.CapabilityProvider;
import net.numayeah.wnhealth.capabilities.caps.limbs.LimbObject;
import net.numayeah.wnhealth.network.packages.ModPackages;
import net.numayeah.wnhealth.network.packages.s2c.PartInfoSyncS2C;
import net.numayeah.wnhealth.system.bodypart.BodyPart;
import net.numayeah.wnhealth.system.bodypart.BodyUtils;
import net.numayeah.wnhealth.system.damage.DamageType;

public class SetBleedingC2S {
    private final String damageTypeID;
    private final BodyPart bodyPart;
    private final int duration;

    public SetBleedingC2S(String damageTypeID, BodyPart bodyPart, int duration) {
        this.damageTypeID = damageTypeID;
        this.bodyPart = bodyPart;
        this.duration = duration;
    }

    public SetBleedingC2S(FriendlyByteBuf buf) {
        this.damageTypeID = buf.m_130277_();
        this.bodyPart = buf.m_130066_(BodyPart.class);
        this.duration = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(this.damageTypeID);
        buf.m_130068_(this.bodyPart);
        buf.writeInt(duration);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            assert player != null;
            player.getCapability(CapabilityProvider.BODY).ifPresent(cap -> {
                LimbObject limb = cap.getLimb(bodyPart);
                // Only the knife on the server's cursor opens a wound, on a type that is not bleeding
                // yet, and for the knife's own duration rather than the one the client sent.
                if (!(player.f_36096_.m_142621_().m_41720_() instanceof PocketKnifeItem knife)
                        || limb.getBleeding(DamageType.byName(damageTypeID)) > 0) return;
                limb.setBleeding(DamageType.byName(damageTypeID), knife.getDuration());

                // The bandage comes off only when isBandaged is true for byName(id) and
                // getBandageType(bodyPart) holds an entry equal to byDamageID(id); if either test
                // fails, bleeding is still set and the bandage stays.
                if (BandagedBodyPartData.isBandaged(bodyPart,DamageType.byName(damageTypeID))) {
                    if (BandagedBodyPartData.getBandageType(bodyPart).stream().anyMatch(e -> e.equals(DamageType.byDamageID(damageTypeID)))) {
                        BandagedBodyPartData.removeBandage(bodyPart,DamageType.byName(damageTypeID));
                    }
                }

                // Sent only when a wound was opened; the early return above skips this sync.
                ModPackages.sendToPlayer(new PartInfoSyncS2C(limb.getDamageList(), limb.getBleedingList(), limb.getAbsorption(), bodyPart), player);
            });
            // Runs after the capability block even when that block returned early, so it sees any
            // bleeding just set.
            BodyUtils.isPlayerDead(player);
        });
        return true;
    }
}
