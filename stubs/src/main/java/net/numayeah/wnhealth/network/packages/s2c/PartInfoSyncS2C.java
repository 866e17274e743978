// Stand-in for wnhealth's PartInfoSyncS2C.
package net.numayeah.wnhealth.network.packages.s2c;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.numayeah.wnhealth.system.bodypart.BodyPart;
import net.numayeah.wnhealth.system.damage.DamageType;

public record PartInfoSyncS2C(Map<DamageType, Float> damage, Map<DamageType, Integer> bleeding, float absorption, BodyPart bodyPart) {
    public PartInfoSyncS2C(FriendlyByteBuf buf) { this(readMap(buf, FriendlyByteBuf::readFloat), readMap(buf, FriendlyByteBuf::readInt), buf.readFloat(), buf.m_130066_(BodyPart.class)); }

    private static <V> Map<DamageType, V> readMap(FriendlyByteBuf buf, Function<FriendlyByteBuf, V> value) {
        Map<DamageType, V> map = new LinkedHashMap<>();
        for (int i = buf.readInt(); i > 0; i--) map.put(DamageType.byName(buf.m_130277_()), value.apply(buf));
        return map;
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(damage.size());
        damage.forEach((type, amount) -> { buf.m_130070_(type.name()); buf.writeFloat(amount); });
        buf.writeInt(bleeding.size());
        bleeding.forEach((type, ticks) -> { buf.m_130070_(type.name()); buf.writeInt(ticks); });
        buf.writeFloat(absorption);
        buf.m_130068_(bodyPart);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) { supplier.get().enqueueWork(() -> bodyPart.getInstance().update(damage, bleeding, absorption)); }
}
