/*
 * Lets a patch be combined with one Items.f_151049_ by right-clicking in an inventory, giving one
 * AMETHYST_PATCH. In m_142207_ the patch is stack and the other item sits in slot; in m_142305_
 * the patch is stack and the other item is passed as other. Both consume one of each and return
 * true to mark the click handled; any other combination returns false.
 */
package net.fennotra.waynewmedicine.items.custom;

import net.fennotra.waynewmedicine.items.ModItems;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class PatchItem extends BleedingRemovingItem {

    public PatchItem(Item.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public boolean m_142207_(ItemStack stack,
                             Slot slot,
                             ClickAction action,
                             Player player) {

        ItemStack other = slot.m_7993_();

        // The exact PATCH item is required, so other items sharing this class never convert.
        if (action == ClickAction.SECONDARY &&
                stack.m_41720_() == ModItems.PATCH.get() &&
                other.m_41720_() == Items.f_151049_) {

            other.m_41774_(1);
            stack.m_41774_(1);

            ItemStack newStack = ModItems.AMETHYST_PATCH.get().m_7968_();

            // If the patch ran out, the result goes to f_36096_.m_142503_ in its place; otherwise
            // it goes into the inventory and is dropped via m_36176_ when m_36054_ fails.
            if (stack.m_41619_()) {
                player.f_36096_.m_142503_(newStack);
            } else if (!player.m_150109_().m_36054_(newStack)) {
                player.m_36176_(newStack, false);
            }

            return true;
        }
        return false;
    }

    @Override
    public boolean m_142305_(ItemStack stack,
                             ItemStack other,
                             Slot slot,
                             ClickAction action,
                             Player player,
                             SlotAccess access) {

        if (action == ClickAction.SECONDARY &&
                stack.m_41720_() == ModItems.PATCH.get() &&
                other.m_41720_() == Items.f_151049_) {

            other.m_41774_(1);
            stack.m_41774_(1);

            ItemStack newStack = ModItems.AMETHYST_PATCH.get().m_7968_();

            if (stack.m_41619_()) {
                // Here the emptied patch slot itself receives the new stack.
                slot.m_5852_(newStack);
            } else if (!player.m_150109_().m_36054_(newStack)) {
                player.m_36176_(newStack, false);
            }

            return true;
        }
        return false;
    }
}
