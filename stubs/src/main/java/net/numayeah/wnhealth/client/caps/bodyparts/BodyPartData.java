// Stand-in for wnhealth's BodyPartData.
package net.numayeah.wnhealth.client.caps.bodyparts;

import java.util.*;
import net.numayeah.wnhealth.system.bodypart.BodyPart;
import net.numayeah.wnhealth.system.damage.DamageType;

public class BodyPartData {
    private static final Map<BodyPart, BodyPartData> PARTS = new EnumMap<>(BodyPart.class);
    private BodyPart part;
    private Map<DamageType, Float> damage = Map.of();
    private Map<DamageType, Integer> bleeding = Map.of();
    private float absorption;

    public static BodyPartData get(BodyPart part) {
        BodyPartData data = PARTS.computeIfAbsent(part, p -> new BodyPartData());
        data.part = part;
        return data;
    }

    public void update(Map<DamageType, Float> damage, Map<DamageType, Integer> bleeding, float absorption) {
        this.damage = damage;
        this.bleeding = bleeding;
        this.absorption = absorption;
    }

    public float getDamage(DamageType type) { return damage.getOrDefault(type, 0f); }
    public float getTotalDamage() { return (float) damage.values().stream().mapToDouble(d -> d).sum(); }
    public float getMaxHealth() { return part.getMaxHealth(); }
    public float getAbsorption() { return absorption; }
    public int getBleeding(DamageType type) { return bleeding.getOrDefault(type, 0); }
    public int getTotalBleeding() { return bleeding.values().stream().mapToInt(b -> b).sum(); }
}
