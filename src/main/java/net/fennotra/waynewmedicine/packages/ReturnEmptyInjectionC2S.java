/*
 * Called from the client to use up one injection held on the server side and give the player an
 * empty injection in return. A type name, a stack and a body part are written and read in the same
 * order as the other C2S packets. Only the server-side stack from f_36096_.m_142621_() decides
 * whether anything happens.
 */
package net.fennotra.waynewmedicine.packages;

import java.util.function.Supplier;

import net.fennotra.waynewmedicine.items.ModItems;
import net.fennotra.waynewmedicine.items.custom.InjectionItem;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.numayeah.wnhealth.system.bodypart.BodyPart;

public class ReturnEmptyInjectionC2S {
    private final String damageID;
    private final ItemStack itemStack;
    private final BodyPart bodyPart;

    public ReturnEmptyInjectionC2S(String damageID, ItemStack itemStack, BodyPart bodyPart) {
        this.damageID = damageID;
        this.itemStack = itemStack;
        this.bodyPart = bodyPart;
    }


    public ReturnEmptyInjectionC2S(FriendlyByteBuf buf) {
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

            // The empty injection comes back only for an injection taken off the cursor here; one
            // that InstaHealBodyPartC2S used up has come back from there already.
            if (!(player.f_36096_.m_142621_().m_41720_() instanceof InjectionItem)) return;
            // The class check and this call both act on the server-side stack as it stands when
            // the queued work runs on the main thread.
            player.f_36096_.m_142621_().m_41774_(1);
            player.m_36356_(new ItemStack(ModItems.EMPTY_INJECTION.get()));
        });
        // True is returned once the work is queued, before the check above has run.
        return true;
    }
}
