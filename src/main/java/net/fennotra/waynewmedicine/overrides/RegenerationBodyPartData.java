/*
 * Keeps regeneration state per body part and damage-type name in three static maps sharing
 * RegenKey, counts it down each tick and periodically asks the server to heal. setRegen starts or
 * restarts an entry, the query methods read the remaining ticks, and tick must run once per game
 * tick to advance both the countdown and the heal timer.
 */
package net.fennotra.waynewmedicine.overrides;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.fennotra.waynewmedicine.packages.ModNewPackages;
import net.fennotra.waynewmedicine.packages.RegenHealBodyPartC2S;
import net.numayeah.wnhealth.client.caps.bodyparts.BodyPartData;
import net.numayeah.wnhealth.system.bodypart.BodyPart;
import net.numayeah.wnhealth.system.damage.DamageType;

public class RegenerationBodyPartData
extends BodyPartData {
    /**
     * Holds remaining ticks per key, not an absolute time. Entries are dropped, with their timer
     * and level, once they reach 0.
     */
    private static final Map<RegenKey, Integer> regenUntil = new HashMap<RegenKey, Integer>();
    private static final Map<RegenKey, Integer> regenHealTimer = new HashMap<RegenKey, Integer>();
    private static final Map<RegenKey, Integer> regenLvl = new HashMap<RegenKey, Integer>();
    /**
     * The heal timer gains the level each tick. Level 1 heals every 300 ticks, level 3 every 100,
     * and level 0 never heals.
     */
    private static final int REGEN_INTERVAL_TICKS = 300;

    public static void setRegen(BodyPart part, int ticks, DamageType damageType, int level) {
        RegenKey key = new RegenKey(part, damageType.name());
        // Overwrites any earlier entry for the same key and resets its heal timer to 0. A ticks
        // value of 0 or less is dropped on the next tick.
        regenUntil.put(key, ticks);
        regenHealTimer.put(key, 0);
        regenLvl.put(key, level);
    }

    public static boolean isRegen(BodyPart part) {
        return regenUntil.entrySet().stream().anyMatch(e -> e.getKey().part().equals(part) && e.getValue() > 0);
    }

    public static boolean isRegen(BodyPart part, DamageType type) {
        return regenUntil.getOrDefault(new RegenKey(part, type.name()), 0) > 0;
    }

    public static Set<DamageType> getRegenType(BodyPart part) {
        return regenUntil.entrySet().stream().filter(e -> e.getKey().part().equals(part) && e.getValue() > 0).map(e -> DamageType.byName(e.getKey().damageTypeName())).collect(Collectors.toSet());
    }

    public static int getRegenTicks(BodyPart part) {
        // Longest remaining time across this part's damage types, or 0 when none is active.
        return regenUntil.entrySet().stream().filter(e -> e.getKey().part().equals(part) && e.getValue() > 0).mapToInt(Map.Entry::getValue).max().orElse(0);
    }

    public static int getRegenTicks(BodyPart bodyPart, DamageType damageType) {
        return regenUntil.get(new RegenKey(bodyPart, damageType.name()));
    }

    public static void tick() {
        // The countdown runs before healing, so an entry set with 1 tick is removed this tick
        // without ever healing.
        regenUntil.replaceAll((k, v) -> Math.max(0, v - 1));
        regenUntil.entrySet().removeIf(e -> {
            RegenKey key = e.getKey();
            if (e.getValue() <= 0) {
                regenHealTimer.remove(key);
                regenLvl.remove(key);
                return true;
            }
            return false;
        });
        for (RegenKey key : regenUntil.keySet()) {
            int cur = regenHealTimer.getOrDefault(key, 0);
            // A key with no stored level counts as level 1.
            int lvl = regenLvl.getOrDefault(key, 1);
            int nxt = cur + lvl;
            if (nxt >= REGEN_INTERVAL_TICKS) {
                regenHealTimer.put(key, 0);
                ModNewPackages.sendToServer(new RegenHealBodyPartC2S(key.part(), key.damageTypeName()));
                continue;
            }
            regenHealTimer.put(key, nxt);
        }
    }

    public record RegenKey(BodyPart part, String damageTypeName) {
    }
}
