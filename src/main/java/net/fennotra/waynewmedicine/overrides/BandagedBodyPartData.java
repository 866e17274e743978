package net.fennotra.waynewmedicine.overrides;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.numayeah.wnhealth.client.caps.bodyparts.BodyPartData;
import net.numayeah.wnhealth.system.bodypart.BodyPart;
import net.numayeah.wnhealth.system.damage.DamageType;

public class BandagedBodyPartData extends BodyPartData {
    /**
     * Remaining bandage ticks per body part and damage type.
     * An entry counts as bandaged while its value is above 0; entries that reach 0 are removed.
     */
    private static final Map<BandageKey, Integer> bandagedUntil = new HashMap<>();

    /**
     * Keyed by damage type name rather than the DamageType itself; getBandageType maps names back
     * with DamageType.byName.
     */
    public record BandageKey(BodyPart part, String damageTypeName) {
    }

    /**
     * Mark the given body part as bandaged for the given damage type.
     * <p>
     *
     * @param durationTicks number of ticks the bandage should count down.
     */
    public static void setBandaged(BodyPart part, int durationTicks, DamageType damageType) {
        // Replaces any existing duration for this part and type instead of adding to it.
        setBandageDuration(part, damageType, durationTicks);
    }

    /**
     * @return true when the body part currently has a bandage applied for the given damage type.
     */
    public static boolean isBandaged(BodyPart part, DamageType damageType) {
        return bandagedUntil.getOrDefault(new BandageKey(part, damageType.name()), 0) > 0;
    }

    /**
     * True if any damage type on this part still has ticks left.
     */
    public static boolean isBandaged(BodyPart part) {
        return bandagedUntil.entrySet().stream().anyMatch(e -> e.getKey().part().equals(part) && e.getValue() > 0);
    }

    public static int getBandageTicks(BodyPart bodyPart, DamageType damageType) {
        // Unboxes the map value, so calling this for a pair with no entry throws a
        // NullPointerException; check isBandaged first.
        return bandagedUntil.get(new BandageKey(bodyPart, damageType.name()));
    }

    public static int getBandageTicks(BodyPart part) {
        // Longest remaining duration across all types on the part, or 0 when none.
        return bandagedUntil.entrySet().stream().filter(e -> e.getKey().part().equals(part) && e.getValue() > 0).mapToInt(Map.Entry::getValue).max().orElse(0);
    }

    private static void setBandageDuration(BodyPart part, DamageType damageType, int durationTicks) {
        bandagedUntil.put(new BandageKey(part, damageType.name()), durationTicks);
    }

    public static Set<DamageType> getBandageType(BodyPart part) {
        return bandagedUntil.entrySet().stream().filter(e -> e.getKey().part().equals(part) && e.getValue() > 0).map(e -> DamageType.byName(e.getKey().damageTypeName())).collect(Collectors.toSet());
    }


    /**
     * Call once per tick. An entry at 1 drops to 0 and is removed in the same call, so the map
     * never keeps zero entries.
     */
    public static void tick() {
        bandagedUntil.replaceAll((part, ticks) -> Math.max(0, (ticks - 1)));
        bandagedUntil.entrySet().removeIf(e -> e.getValue() <= 0);
    }

    public static void removeBandage(BodyPart part, DamageType damageType) {
        bandagedUntil.remove(new BandageKey(part, damageType.name()));
    }
}
