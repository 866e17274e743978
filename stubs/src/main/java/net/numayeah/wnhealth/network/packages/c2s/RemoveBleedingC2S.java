// Stand-in for wnhealth's RemoveBleedingC2S.
package net.numayeah.wnhealth.network.packages.c2s;

import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.numayeah.wnhealth.capabilities.caps.limbs.LimbObject;
import net.numayeah.wnhealth.network.packages.ModPackages;
import net.numayeah.wnhealth.system.bodypart.BodyPart;
import net.numayeah.wnhealth.system.damage.DamageType;

public record RemoveBleedingC2S(String damageType, BodyPart bodyPart) {
    public RemoveBleedingC2S(FriendlyByteBuf buf) { this(buf.m_130277_(), buf.m_130066_(BodyPart.class)); }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(damageType);
        buf.m_130068_(bodyPart);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            LimbObject limb = bodyPart.getLimb(context.getSender());
            limb.setBleeding(DamageType.byName(damageType), 0);
            ModPackages.syncLimb(limb, context.getSender());
        });
    }
}
