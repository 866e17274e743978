// Stand-in for Minecraft 1.20.1's LivingEntity (stubs/): health, effects, the two hands and using an item.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import org.jetbrains.annotations.Nullable;

public abstract class LivingEntity extends Entity {
    private float health = 20.0F;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    public LivingEntity(Level level) { super(level); }

    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, m_21233_())); }
    /**
     * Fixed at 20, where Minecraft reads the max health attribute, which effects and modifiers can
     * change.
     */
    public float m_21233_() { return 20.0F; }
    public boolean m_21224_() { return health <= 0.0F; }

    // heal: posts LivingHealEvent (canceled: no heal; its amount is the one used), then raises the health of a living entity
    public void m_5634_(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0) return;
        if (m_21223_() > 0.0F) m_21153_(m_21223_() + event.getAmount());
    }

    /**
     * Subtracts the amount at once, with none of Minecraft's armour, invulnerability time or Forge
     * hurt events.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_21224_() || amount <= 0) return false;
        m_21153_(m_21223_() - amount);
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }
    @Nullable public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }
    public boolean m_21195_(MobEffect effect) { return activeEffects.remove(effect) != null; }

    public final boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = activeEffects.putIfAbsent(effect.m_19544_(), effect);
        return old == null || old.m_19558_(effect);
    }

    public abstract ItemStack m_21120_(InteractionHand hand);
    public abstract void m_21008_(InteractionHand hand, ItemStack stack);

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        useItem = stack;
        useItemRemaining = stack.m_41779_();
        usedHand = hand;
    }

    public boolean m_6117_() { return !useItem.m_41619_(); }

    public void m_8095_() {
        ItemStack used = useItem;
        useItem = ItemStack.EMPTY;
        if (used != m_21120_(usedHand)) return;
        ItemStack result = used.m_41671_(level, this);
        if (result != used) m_21008_(usedHand, result);
    }

    public ItemStack m_5584_(Level level, ItemStack food) {
        food.m_41774_(1);
        return food;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Effects only count down here; Minecraft also runs each effect's per-tick action.
        activeEffects.values().removeIf(e -> !e.tickDown());
        if (m_6117_() && --useItemRemaining <= 0 && !level.m_5776_()) m_8095_();
    }
}
