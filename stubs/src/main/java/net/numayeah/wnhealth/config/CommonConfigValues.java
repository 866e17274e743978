// Stand-in for wnhealth's CommonConfigValues (config/WNHealth/common.toml).
package net.numayeah.wnhealth.config;

import java.util.List;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.numayeah.wnhealth.system.healing.HealingItem;

public class CommonConfigValues {
    public enum HealingType {
        HUNGER(true), MEDICINE(false);

        public final boolean shouldActiveHeal;

        HealingType(boolean shouldActiveHeal) { this.shouldActiveHeal = shouldActiveHeal; }
    }

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder().push("healing");
    public static final ForgeConfigSpec.EnumValue<HealingType> HEALING_TYPE = BUILDER.defineEnum("healingType", HealingType.HUNGER);
    public static final ForgeConfigSpec.DoubleValue HUNGER_HEALING_MODIFIER = BUILDER.defineInRange("hungerHealingModifier", 0.5, 0.0, 10.0);
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> HEALING_ITEMS = BUILDER.defineList("healingItems", List.of(), o -> o instanceof String);
    public static final ForgeConfigSpec.IntValue BLOOD = BUILDER.pop().push("vitals").defineInRange("blood", 5000, 1, 1000000);
    public static final ForgeConfigSpec.DoubleValue BLOOD_MODIFIER = BUILDER.defineInRange("bloodModifier", 1.0, 0.01, 100.0);
    public static final ForgeConfigSpec SPEC = BUILDER.pop().build();
    public static HealingType healingType = HealingType.HUNGER;
    public static double hungerHealingModifier = 0.5;

    @SubscribeEvent
    public static void onLoad(ModConfigEvent.Loading event) {
        if (event.getConfig().getSpec() != SPEC) return;
        healingType = HEALING_TYPE.get();
        hungerHealingModifier = HUNGER_HEALING_MODIFIER.get();
        HealingItem.load(HEALING_ITEMS.get());
    }
}
