// Stand-in for Minecraft 1.20.1's Slot (stubs/): one slot of a container, as placed in a menu (x, y are not kept).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container f_40218_;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
    }

    public ItemStack m_7993_() { return f_40218_.m_8020_(slot); }
    public void m_5852_(ItemStack stack) { f_40218_.m_6836_(slot, stack); }
    public boolean m_5857_(ItemStack stack) { return true; }
    public boolean m_8010_(Player player) { return true; }
    public int m_5866_(ItemStack stack) { return Math.min(f_40218_.m_6893_(), stack.m_41741_()); }
    public ItemStack m_6201_(int count) { return f_40218_.m_7407_(slot, count); }

    // safeInsert: puts up to count of the stack into the slot; returns what is left of the stack
    public ItemStack m_150656_(ItemStack stack, int count) {
        if (stack.m_41619_() || !m_5857_(stack)) return stack;
        ItemStack current = m_7993_();
        int n = Math.min(Math.min(count, stack.m_41613_()), m_5866_(stack) - current.m_41613_());
        if (n <= 0) return stack;
        if (current.m_41619_()) {
            m_5852_(stack.m_41620_(n));
        } else if (ItemStack.m_150942_(current, stack)) {
            stack.m_41774_(n);
            current.m_41769_(n);
            m_5852_(current);
        }
        return stack;
    }
}
