/*
 * Checks in a single test that loading the mod registers its items and effects, writes its common
 * config and applies all of its mixins.
 */
package net.fennotra.waynewmedicine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import net.fennotra.waynewmedicine.effects.ModWNMEffects;
import net.fennotra.waynewmedicine.items.ModItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import stubs.host.MixinAgent;

class ModLoadTest extends ModTestBase {
    @Test
    void loadsItemsEffectsConfigAndEveryMixin() throws Exception {
        List<String> items = List.of("bandage", "amethyst_bandage", "thermo_bandage", "booster_bandage", "bandage_pro",
                "patch", "amethyst_patch", "plantain_leaf", "healing_soup", "empty_injection", "injection", "cloth",
                "thermo_cloth", "pocket_knife", "health_ball", "fizzy_candy", "painkiller", "first_aid_bag", "med_kit");
        // The entry count must equal the list's size, so the mod registers these 19 items and no
        // others. The loop then looks up each id under the waynewmedicine namespace.
        assertEquals(items.size(), ModItems.ITEMS.getEntries().size());
        for (String id : items) {
            assertTrue(ForgeRegistries.ITEMS.containsKey(ResourceLocation.fromNamespaceAndPath("waynewmedicine", id)), id);
        }
        // The registry must return the same effect objects that the mod's own holders give.
        assertEquals(ModWNMEffects.PAINKILLER.get(), ForgeRegistries.MOB_EFFECTS.getValue(ResourceLocation.fromNamespaceAndPath("waynewmedicine", "painkiller")));
        assertEquals(ModWNMEffects.BLOOD_REGEN.get(), ForgeRegistries.MOB_EFFECTS.getValue(ResourceLocation.fromNamespaceAndPath("waynewmedicine", "blood_regen")));

        // The config file must exist and contain the useWNHHungerHealing key, and the loaded value
        // must default to false.
        assertTrue(Files.readString(FMLPaths.CONFIGDIR.get().resolve("waynewmedicine-common.toml")).contains("useWNHHungerHealing"));
        assertEquals(false, WNMConfig.USE_WNH_HUNGER_HEALING.get());

        // MixinAgent must report 15 configured mixins, each of them applied, and no failures; the
        // messages print the lists when an assertion fails.
        assertEquals(15, MixinAgent.configuredMixins().size());
        assertTrue(MixinAgent.appliedMixins().containsAll(MixinAgent.configuredMixins()), MixinAgent.appliedMixins().toString());
        assertTrue(MixinAgent.failures().isEmpty(), MixinAgent.failures().toString());
    }
}
