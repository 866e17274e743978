// Stand-in for Minecraft 1.20.1's Inventory (stubs/): 36 main slots (0-8 the hotbar) and the offhand (36); no armour.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public final List<ItemStack> f_35976_ = new ArrayList<>(List.of(ItemStack.EMPTY));
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) { this.f_35978_ = player; }

    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }

    // add: merges into matching stacks (selected slot first), then fills empty slots; the stack shrinks by what went in
    public boolean m_36054_(ItemStack stack) {
        int before = stack.m_41613_();
        for (int k = -1; k < 36 && !stack.m_41619_(); k++) {
            ItemStack s = f_35974_.get(k < 0 ? f_35977_ : k);
            int n = Math.min(stack.m_41613_(), Math.min(s.m_41741_(), m_6893_()) - s.m_41613_());
            if (!s.m_41619_() && s.m_41753_() && ItemStack.m_150942_(s, stack) && n > 0) {
                s.m_41769_(n);
                stack.m_41774_(n);
            }
        }
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) f_35974_.set(i, stack.m_41620_(Math.min(stack.m_41613_(), Math.min(stack.m_41741_(), m_6893_()))));
        }
        return stack.m_41613_() < before;
    }

    private List<ItemStack> listFor(int slot) { return slot < 36 ? f_35974_ : f_35976_; }

    /**
     * Vanilla counts 41 slots, with four armour slots between the main slots and the offhand; here
     * slot 36 is the offhand.
     */
    @Override public int m_6643_() { return 37; }
    @Override public ItemStack m_8020_(int slot) { return slot >= 0 && slot < 37 ? listFor(slot).get(slot % 36) : ItemStack.EMPTY; }
    /**
     * Slot 37 throws here and slot 72 writes the offhand, where vanilla's setItem ignores
     * out-of-range slots.
     */
    @Override public void m_6836_(int slot, ItemStack stack) { listFor(slot).set(slot % 36, stack); }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        ItemStack taken = m_8020_(slot).m_41620_(count);
        if (m_8020_(slot).m_41619_()) m_6836_(slot, ItemStack.EMPTY);
        return taken;
    }
}
