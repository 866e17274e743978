// Stand-in for Minecraft 1.20.1's ServerPlayerGameMode (stubs/): a player's right-click with an item, as the server runs it.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayerGameMode {
    // useItem: Forge's RightClickItem (canceled: its result), else the stack's use; the stack it returns goes in the hand
    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        // No spectator or item cooldown check here, unlike Minecraft's useItem.
        PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(player, hand);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        InteractionResultHolder<ItemStack> holder = stack.m_41682_(level, player, hand);
        ItemStack result = holder.m_19095_();
        if (result != stack) player.m_21008_(hand, result.m_41619_() ? ItemStack.EMPTY : result);
        return holder.m_19089_();
    }
}
