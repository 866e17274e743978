/*
 * Tells the receiving client that a body part is bandaged against one damage type for a duration.
 * The values are printed to standard output, then recorded through the static
 * BandagedBodyPartData.setBandaged. On the wire the body part comes first, then the int duration,
 * then the type name, and the buffer constructor reads them in that same order.
 */
package net.fennotra.waynewmedicine.packages;

import java.util.function.Supplier;

import net.fennotra.waynewmedicine.overrides.BandagedBodyPartData;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.numayeah.wnhealth.system.bodypart.BodyPart;
import net.numayeah.wnhealth.system.damage.DamageType;

public class SetBandagedS2C {
    private final BodyPart bodyPart;
    private final int duration;
    private final String damageTypeID;
    public SetBandagedS2C(BodyPart bodyPart,int duration, String damageTypeID) {
        this.bodyPart = bodyPart;

        this.damageTypeID = damageTypeID;
        this.duration = duration;
    }




    public SetBandagedS2C(FriendlyByteBuf buf) {
        this.bodyPart = buf.m_130066_(BodyPart.class);
        this.duration = buf.readInt();
        this.damageTypeID = buf.m_130277_();

    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130068_(this.bodyPart);
        buf.writeInt(duration);
        buf.m_130070_(damageTypeID);

    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            System.out.println("(bandaged) DamageType -> " + damageTypeID);
            System.out.println("(bandaged) duration -> " + duration);
            System.out.println("(bandaged) bodyPart -> " + bodyPart);

                // No player is needed here; the type name goes through DamageType.byName before it
                // is stored.
                BandagedBodyPartData.setBandaged(bodyPart, duration, DamageType.byName(damageTypeID));

        });
        return true;
    }
}
