// Stand-in for wnhealth's HealBodyPartC2S.
package net.numayeah.wnhealth.network.packages.c2s;

import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.numayeah.wnhealth.capabilities.CapabilityProvider;
import net.numayeah.wnhealth.network.packages.ModPackages;
import net.numayeah.wnhealth.system.bodypart.BodyPart;
import net.numayeah.wnhealth.system.damage.DamageType;
import net.numayeah.wnhealth.system.healing.*;

public record HealBodyPartC2S(ItemStack itemStack, BodyPart bodyPart, DamageType damageType) {
    public HealBodyPartC2S(FriendlyByteBuf buf) { this(buf.m_130267_(), buf.m_130066_(BodyPart.class), DamageType.byName(buf.m_130277_())); }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130055_(itemStack);
        buf.m_130068_(bodyPart);
        buf.m_130070_(damageType.name());
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            ItemStack carried = player.f_36096_.m_142621_();
            HealingItem healingItem = HealingItem.getHealingItem(itemStack.m_41720_());
            if (healingItem == null || carried.m_41720_() != itemStack.m_41720_()) return;
            HealData healData = healingItem.healing().get(damageType);
            if (healData == null) return;
            player.getCapability(CapabilityProvider.BODY).ifPresent(body -> {
                body.getLimb(bodyPart).addDamage(-healData.heal(), damageType);
                ModPackages.syncLimb(body.getLimb(bodyPart), player);
            });
            carried.m_41774_(1);
        });
    }
}
