/*
 * Registers this mod's global loot modifier codecs through a Forge deferred register, which only
 * takes effect once register attaches it to an event bus.
 */
package net.fennotra.waynewmedicine.loot;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModLootModifiers {
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> SERIALIZER =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "waynewmedicine");

    /**
     * The entry named plantain_drop supplies GrassLootModifier's codec; the supplier is memoized,
     * so every call returns the instance from the first call.
     */
    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ADD_ITEM = SERIALIZER.register("plantain_drop", Suppliers.memoize(() -> GrassLootModifier.CODEC));

    public static void register(IEventBus eventBus) {
        SERIALIZER.register(eventBus);
    }
}
