/*
 * Defines a Forge config spec with one "healing" section that holds two boolean switches, both
 * false by default. Static initialization runs top to bottom, so BUILDER exists before the static
 * block defines the values, and SPEC is built only afterwards from everything pushed into it.
 */
package net.fennotra.waynewmedicine;

import net.minecraftforge.common.ForgeConfigSpec;

public class WNMConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // Healing
    public static final ForgeConfigSpec.BooleanValue USE_WNH_HUNGER_HEALING;
    public static final ForgeConfigSpec.BooleanValue USE_WNH_PASSIVE_BLOOD_REGEN;

    static {
        BUILDER.push("healing");
        USE_WNH_HUNGER_HEALING = BUILDER.comment(" If true - uses original wnh hunger healing ALWAYS.", " If false (by default) - uses original wnh hunger healing ONLY if a limb is bandaged")
                .define("useWNHHungerHealing", false);
        USE_WNH_PASSIVE_BLOOD_REGEN = BUILDER.comment(" If true - uses original wnh blood_loss healing ALWAYS", " If false (by default) - uses original wnh blood_loss healing ONLY if a player has Regeneration or Blood Regen effect.")
                .define("useWNHPassiveBloodRegen", false);
        BUILDER.pop();
    }

    public static final ForgeConfigSpec SPEC = BUILDER.build();

}
