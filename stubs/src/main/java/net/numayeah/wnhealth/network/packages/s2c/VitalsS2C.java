// Stand-in for wnhealth's VitalsS2C.
package net.numayeah.wnhealth.network.packages.s2c;

import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.numayeah.wnhealth.client.caps.VitalsData;

public record VitalsS2C(int value, PacketType type) {
    public enum PacketType { BLOOD_LOSS }

    public VitalsS2C(FriendlyByteBuf buf) { this(buf.readInt(), buf.m_130066_(PacketType.class)); }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(value);
        buf.m_130068_(type);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) { supplier.get().enqueueWork(() -> VitalsData.bloodLoss = value); }
}
