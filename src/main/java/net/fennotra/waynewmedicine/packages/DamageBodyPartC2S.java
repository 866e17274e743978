/*
 * Carries a damage type name, an item stack and a body part from client to server, where the
 * queued work adds 1 damage of that type to that limb of the sending player. The stack the client
 * sent must be a known HealingItem and must match the server-side stack from f_36096_.m_142621_().
 * The handler then may call m_41774_(1) on that stack, adds the damage through the BODY capability
 * and answers with a PartInfoSyncS2C.
 */
package net.fennotra.waynewmedicine.packages;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.NetworkEvent;
import net.numayeah.wnhealth.capabilities.CapabilityProvider;
import net.numayeah.wnhealth.capabilities.caps.limbs.LimbObject;
import net.numayeah.wnhealth.network.packages.ModPackages;
import net.numayeah.wnhealth.network.packages.s2c.PartInfoSyncS2C;
import net.numayeah.wnhealth.system.bodypart.BodyPart;
import net.numayeah.wnhealth.system.damage.DamageType;
import net.numayeah.wnhealth.system.healing.HealingItem;

public class DamageBodyPartC2S {
    private final String damageID;
    private final ItemStack itemStack;
    private final BodyPart bodyPart;

    public DamageBodyPartC2S(String damageID, ItemStack itemStack, BodyPart bodyPart) {
        this.damageID = damageID;
        this.itemStack = itemStack;
        this.bodyPart = bodyPart;
    }


    /**
     * Reads damageID, itemStack and bodyPart in the order toBytes writes them; changing one side
     * without the other misreads every field after the change.
     */
    public DamageBodyPartC2S(FriendlyByteBuf buf) {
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
            // getHealingItem must know the client's item, and m_41720_() of the client's stack and
            // the server-side stack must be equal; otherwise handling ends with no damage and no
            // sync.
            if (healingItem == null || !player.f_36096_.m_142621_().m_41720_().equals(itemStack.m_41720_())) {
                return;
            }

            // m_41774_(1) is skipped when the sent stack's item is Items.f_42000_ or when
            // m_41763_() is true for it; every other item gets the call before the damage is
            // added.
            if (itemStack.m_41720_() != Items.f_42000_ && !itemStack.m_41763_()) {
                player.f_36096_.m_142621_().m_41774_(1);
            }
            player.getCapability(CapabilityProvider.BODY).ifPresent(cap -> {
                LimbObject limb = cap.getLimb(bodyPart);
                limb.addDamage(1, DamageType.byName(damageID));
                ModPackages.sendToPlayer(new PartInfoSyncS2C(limb.getDamageList(), limb.getBleedingList(), limb.getAbsorption(),bodyPart), player);
            });
        });
        return true;
    }
}
