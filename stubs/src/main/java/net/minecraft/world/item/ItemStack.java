// Stand-in for Minecraft 1.20.1's ItemStack (stubs/): an item, a count and an NBT tag (damage lives in the tag's "Damage").
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import org.jetbrains.annotations.Nullable;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(@Nullable ItemLike item) { this(item, 1); }
    public ItemStack(@Nullable ItemLike item, int count) { this(item, count, null); }

    /**
     * In Forge this third argument carries capability data and does not become the stack's tag;
     * here it becomes the tag.
     */
    public ItemStack(@Nullable ItemLike item, int count, @Nullable CompoundTag tag) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
        this.tag = tag;
    }

    public boolean m_41619_() { return this == EMPTY || item == null || item == Items.f_41852_ || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    public int m_41613_() { return m_41619_() ? 0 : count; }

    public void m_41764_(int count) {
        if (this != EMPTY) this.count = count;
    }

    public void m_41769_(int amount) { m_41764_(count + amount); }
    public void m_41774_(int amount) { m_41769_(-amount); }

    public ItemStack m_41620_(int amount) {
        int n = Math.min(amount, m_41613_());
        ItemStack part = m_41777_();
        part.m_41764_(n);
        m_41774_(n);
        return part;
    }

    public ItemStack m_41777_() { return m_41619_() ? EMPTY : new ItemStack(item, count, tag == null ? null : tag.m_6426_()); }
    public int m_41741_() { return m_41720_().getMaxStackSize(this); }
    public boolean m_41753_() { return m_41741_() > 1 && !m_41768_(); }
    @Nullable public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }
    public int m_41776_() { return m_41720_().getMaxDamage(this); }
    /**
     * Vanilla also treats a stack whose tag has Unbreaking set as not damageable; this stub
     * ignores that tag.
     */
    public boolean m_41763_() { return !m_41619_() && m_41776_() > 0; }
    public boolean m_41768_() { return m_41763_() && m_41773_() > 0; }

    /**
     * Vanilla reduces the damage by the Unbreaking enchantment and fires advancement triggers;
     * this stub ignores the random source and the player.
     */
    public boolean m_220157_(int amount, RandomSource random, @Nullable ServerPlayer player) {
        if (!m_41763_()) return false;
        m_41721_(m_41773_() + amount);
        return m_41773_() >= m_41776_();
    }

    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) { return m_41720_().m_7203_(level, player, hand); }
    public ItemStack m_41671_(Level level, LivingEntity entity) { return m_41720_().m_5922_(this, level, entity); }
    public int m_41779_() { return m_41720_().m_8105_(this); }
    public boolean m_150926_(Slot slot, ClickAction action, Player player) { return m_41720_().m_142207_(this, slot, action, player); }

    public boolean m_150932_(ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess access) {
        return m_41720_().m_142305_(this, other, slot, action, player, access);
    }

    // getTooltipLines: the name, then the item's own lines, then Forge's ItemTooltipEvent (whose listeners may change the list)
    public List<Component> m_41651_(@Nullable Player player, TooltipFlag flag) {
        // Vanilla styles the name and adds enchantment and attribute lines; this stub adds none of
        // these.
        List<Component> lines = new ArrayList<>();
        lines.add(m_41720_().m_7626_(this));
        m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
        return lines;
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_150930_(b.m_41720_()) && (a.m_41619_() && b.m_41619_() || Objects.equals(a.tag, b.tag));
    }
}
