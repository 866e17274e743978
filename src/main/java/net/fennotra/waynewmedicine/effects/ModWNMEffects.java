/*
 * Queues the painkiller and blood regeneration effects for registration under the waynewmedicine
 * namespace; they exist only once MOB_EFFECTS is registered on the mod event bus.
 */
package net.fennotra.waynewmedicine.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModWNMEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "waynewmedicine");

    /**
     * The name "painkiller" is also an item id, but the item and effect registries are separate,
     * so the two ids do not clash.
     */
    public static final RegistryObject<MobEffect> PAINKILLER = MOB_EFFECTS.register("painkiller",
            PainkillerEffect::new);

    public static final RegistryObject<MobEffect> BLOOD_REGEN = MOB_EFFECTS.register("blood_regen",
            BloodRegenEffect::new);
}
