/*
 * Tells the receiving client to start regeneration on one body part for one damage type, with a
 * duration and a level. Three of the values are printed, then all four are stored through the
 * static RegenerationBodyPartData.setRegen.
 */
package net.fennotra.waynewmedicine.packages;

import java.util.function.Supplier;

import net.fennotra.waynewmedicine.overrides.RegenerationBodyPartData;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.numayeah.wnhealth.system.bodypart.BodyPart;
import net.numayeah.wnhealth.system.damage.DamageType;

public class SetRegenS2C {
    private final BodyPart bodyPart;
    private final int duration;
    private final int level;
    private final String damageTypeID;
    public SetRegenS2C(BodyPart bodyPart,int duration, String damageTypeID, int level) {
        this.bodyPart = bodyPart;

        this.duration = duration;
        this.level = level;
        this.damageTypeID = damageTypeID;
    }




    /**
     * The constructor takes (bodyPart, duration, damageTypeID, level), but on the wire the order
     * is bodyPart, duration, level, type name; this reader must follow toBytes, not the
     * constructor's parameter order.
     */
    public SetRegenS2C(FriendlyByteBuf buf) {
        this.bodyPart = buf.m_130066_(BodyPart.class);
        this.duration = buf.readInt();
        this.level = buf.readInt();
        this.damageTypeID = buf.m_130277_();

    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130068_(this.bodyPart);
        buf.writeInt(duration);
        buf.writeInt(level);
        buf.m_130070_(damageTypeID);

    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            System.out.println("(regen) DamageType -> " + damageTypeID);
            System.out.println("(regen) duration -> " + duration);
            System.out.println("(regen) bodyPart -> " + bodyPart);


                // level is passed on as received and is the one value not printed above.
                RegenerationBodyPartData.setRegen(bodyPart, duration,DamageType.byName(damageTypeID),level);

        });
        return true;
    }
}
