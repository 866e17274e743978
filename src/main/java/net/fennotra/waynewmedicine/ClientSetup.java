/*
 * Registers a client-side item property named waynewmedicine:variant for the injection item, so
 * that its model can switch by contents. The property function reads the stack's effect name and
 * level through InjectionItem and turns them into a float that the model's overrides compare
 * against.
 */
package net.fennotra.waynewmedicine;

import net.fennotra.waynewmedicine.items.ModItems;
import net.fennotra.waynewmedicine.items.custom.InjectionItem;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ClientSetup {
    public static void registerItemProperties(final FMLClientSetupEvent event) {
        // enqueueWork defers the registration to the main thread, because client setup handlers
        // can run in parallel with other mods' setup.
        event.enqueueWork(() -> {
            ItemProperties.register(
                    ModItems.INJECTION.get(),
                    ResourceLocation.fromNamespaceAndPath("waynewmedicine", "variant"),
                    (stack, level, entity, seed) -> {
                        String effect = InjectionItem.getEffectName(stack);
                        int lvl = InjectionItem.getLevel(stack);
                        return variantId(effect, lvl);
                    }
            );
        });
    }

    private static float variantId(String effect, int level) {
        // Only the effect name picks the value: "instant_health" gives 1.0, "regeneration" gives
        // 2.0, and any other name gives 0.0.
        return switch (effect) {
            case "instant_health" -> 1.0f;
            case "regeneration" -> 2.0f;
            default -> 0.0f;
        };
    }
}
