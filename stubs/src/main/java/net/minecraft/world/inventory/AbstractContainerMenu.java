// Stand-in for Minecraft 1.20.1's AbstractContainerMenu (stubs/): slots, the carried (cursor) stack and a pickup click.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerMenu {
    public static final int SLOT_CLICKED_OUTSIDE = -999;
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int f_38840_;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) { this.f_38840_ = containerId; }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    public ItemStack m_142621_() { return carried; }
    public void m_142503_(ItemStack stack) { carried = stack; }
    public abstract boolean m_6875_(Player player);

    /**
     * Vanilla does this only for a server player and puts the stack back, or drops it when the
     * player is dead or disconnected; this stub always tries the inventory first and then drops
     * whatever is left.
     */
    public void m_6877_(Player player) {
        player.m_36356_(carried);
        player.m_36176_(carried, false);
        carried = ItemStack.EMPTY;
    }

    // clicked: the carried item's overrideStackedOnOther, then the slot item's overrideOtherStackedOnMe, else vanilla pickup
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // Vanilla handles every click type; this stub throws for anything but a left or right
        // PICKUP.
        if (clickType != ClickType.PICKUP || button > 1) throw new UnsupportedOperationException("only left/right PICKUP clicks are modelled");
        ClickAction action = button == 0 ? ClickAction.PRIMARY : ClickAction.SECONDARY;
        ItemStack held = carried;
        if (slotId == SLOT_CLICKED_OUTSIDE) {
            player.m_36176_(action == ClickAction.PRIMARY ? held : held.m_41620_(1), true);
            if (action == ClickAction.PRIMARY) carried = ItemStack.EMPTY;
            return;
        }
        Slot slot = f_38839_.get(slotId);
        ItemStack slotItem = slot.m_7993_();
        if (held.m_150926_(slot, action, player) || slotItem.m_150932_(held, slot, action, player, SlotAccess.of(this::m_142621_, this::m_142503_))) return;
        if (slotItem.m_41619_()) {
            carried = slot.m_150656_(held, action == ClickAction.PRIMARY ? held.m_41613_() : 1);
        } else if (slot.m_8010_(player)) {
            if (held.m_41619_()) {
                // Vanilla takes through tryRemove and calls the slot's onTake; this stub does
                // neither and never marks the slot changed.
                carried = slot.m_6201_(action == ClickAction.PRIMARY ? slotItem.m_41613_() : (slotItem.m_41613_() + 1) / 2);
            } else if (slot.m_5857_(held)) {
                if (ItemStack.m_150942_(slotItem, held)) {
                    carried = slot.m_150656_(held, action == ClickAction.PRIMARY ? held.m_41613_() : 1);
                } else if (held.m_41613_() <= slot.m_5866_(held)) {
                    slot.m_5852_(held);
                    carried = slotItem;
                }
            } else if (ItemStack.m_150942_(slotItem, held)) {
                int n = Math.min(slotItem.m_41613_(), held.m_41741_() - held.m_41613_());
                if (n > 0) held.m_41769_(slot.m_6201_(n).m_41613_());
            }
        }
        if (carried.m_41619_()) carried = ItemStack.EMPTY;
    }
}
