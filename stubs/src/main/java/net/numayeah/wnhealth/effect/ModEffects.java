// Stand-in for wnhealth's ModEffects.
package net.numayeah.wnhealth.effect;

import net.minecraft.world.effect.*;
import net.minecraftforge.registries.*;

public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "wnhealth");
    public static final RegistryObject<MobEffect> INJURED_LEG = MOB_EFFECTS.register("injured_leg", () -> new MobEffect(MobEffectCategory.HARMFUL, 0x8B3A3A) {});
    public static final RegistryObject<MobEffect> PAIN = MOB_EFFECTS.register("pain", () -> new MobEffect(MobEffectCategory.HARMFUL, 0xC0392B) {});
}
