// Stand-in for wnhealth's LimbObject.
package net.numayeah.wnhealth.capabilities.caps.limbs;

import java.util.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.player.Player;
import net.numayeah.wnhealth.system.bodypart.BodyPart;
import net.numayeah.wnhealth.system.damage.DamageType;

public class LimbObject {
    public final BodyPart bodyPart;
    private final Map<DamageType, Float> damage = new LinkedHashMap<>();
    private final Map<DamageType, Integer> bleeding = new LinkedHashMap<>();
    private float absorption;
    private float damageRemainer;

    public LimbObject(BodyPart bodyPart) { this.bodyPart = bodyPart; }

    public float getMaxHealth() { return bodyPart.getMaxHealth(); }
    public float getDamage(DamageType type) { return damage.getOrDefault(type, 0f); }
    public float getTotalDamage() { return (float) damage.values().stream().mapToDouble(d -> d).sum(); }

    public void addDamage(float amount, DamageType type) {
        if (amount >= 0) {
            float taken = Math.min(amount, Math.max(0, getMaxHealth() - getTotalDamage()));
            damageRemainer += amount - taken;
            amount = taken;
        }
        float left = Math.max(0, getDamage(type) + amount);
        if (left > 0) damage.put(type, left);
        else damage.remove(type);
    }

    public float getDamageRemainer() { return damageRemainer; }
    public boolean isDead() { return getTotalDamage() >= getMaxHealth(); }
    public Map<DamageType, Float> getDamageList() { return new LinkedHashMap<>(damage); }
    public Map<DamageType, Integer> getBleedingList() { return new LinkedHashMap<>(bleeding); }
    public int getBleeding(DamageType type) { return bleeding.getOrDefault(type, 0); }
    public int getTotalBleeding() { return bleeding.values().stream().mapToInt(b -> b).sum(); }

    public void setBleeding(DamageType type, int ticks) {
        if (ticks > 0) bleeding.put(type, ticks);
        else bleeding.remove(type);
    }

    public void addBleeding(DamageType type, int ticks) { setBleeding(type, getBleeding(type) + ticks); }

    public int bleed() {
        List<DamageType> wounds = new ArrayList<>(bleeding.keySet());
        wounds.forEach(type -> addBleeding(type, -1));
        return wounds.size();
    }

    public float getAbsorption() { return absorption; }
    public void setAbsorption(float absorption) { this.absorption = Math.max(0, absorption); }

    public void applyEffect(Player player, int amplifier, MobEffect effect) {
        player.m_7292_(new MobEffectInstance(effect, 60, amplifier, false, false, true));
    }
}
