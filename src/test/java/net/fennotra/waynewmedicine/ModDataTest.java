/*
 * Checks the mod's data-driven behaviour once ModTestBase has loaded the mod: the grass loot
 * modifier, the first aid bag recipe, seeding of the health mod's config and the bandage tooltip.
 * Loot runs with a RandomSource whose draws are fixed, so each drop decision comes out the same on
 * every run.
 */
package net.fennotra.waynewmedicine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.fennotra.waynewmedicine.items.ModItems;
import net.fennotra.waynewmedicine.items.custom.FirstAidBagItem;
import net.fennotra.waynewmedicine.items.custom.InjectionItem;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.Test;

class ModDataTest extends ModTestBase {
    /**
     * Every float draw from m_188501_ returns the given roll and every nextInt returns 0, so the
     * loot modifiers see one fixed outcome for each roll passed in.
     */
    static RandomSource rolling(float roll) {
        return new RandomSource() {
            public float m_188501_() { return roll; }
            public int nextInt(int bound) { return 0; }
        };
    }

    static List<ItemStack> loot(String table, float roll) {
        ResourceLocation id = ResourceLocation.parse(table);
        ObjectArrayList<ItemStack> drops = new ObjectArrayList<>();
        // The drop list starts with one cloth stack, so a result of size 1 means the modifiers
        // added nothing.
        drops.add(new ItemStack(ModItems.CLOTH.get()));
        return ForgeHooks.modifyLoot(id, drops, new LootContext(id, rolling(roll)));
    }

    @Test
    void grassSometimesDropsAPlantainLeaf() {
        // A roll of 0.01 adds a plantain leaf to grass drops, a roll of 0.99 leaves only the
        // cloth, and the stone table adds nothing even at the low roll.
        assertTrue(loot("minecraft:blocks/grass", 0.01F).stream().anyMatch(s -> s.m_150930_(ModItems.PLANTAIN_LEAF.get())));
        assertEquals(1, loot("minecraft:blocks/grass", 0.99F).size());
        assertEquals(1, loot("minecraft:blocks/stone", 0.01F).size());
    }

    @Test
    void firstAidBagIsCraftedFromMatchingInjections() {
        // Both injections are at level 2 and the fourth slot is ItemStack.EMPTY; the assembled bag
        // carries level 2 and a heal amount of 8.
        List<ItemStack> grid = List.of(InjectionItem.create("instant_health", 2), InjectionItem.create("regeneration", 2),
                new ItemStack(ModItems.BANDAGE.get()), ItemStack.EMPTY);
        ItemStack bag = ModLoader.findRecipe(grid).orElseThrow().assemble();
        assertTrue(bag.m_150930_(ModItems.FIRST_AID_BAG.get()));
        assertEquals("first_aid_bag", FirstAidBagItem.getEffectName(bag));
        assertEquals(2, FirstAidBagItem.getLevel(bag));
        assertEquals(8, FirstAidBagItem.getHealAmount(bag));

        // No recipe matches when the injection levels differ (1 and 2) or when both injections
        // have the same effect.
        assertTrue(ModLoader.findRecipe(List.of(InjectionItem.create("instant_health", 1), InjectionItem.create("regeneration", 2),
                new ItemStack(ModItems.BANDAGE.get()), ItemStack.EMPTY)).isEmpty());
        assertTrue(ModLoader.findRecipe(List.of(InjectionItem.create("instant_health", 1), InjectionItem.create("instant_health", 1),
                new ItemStack(ModItems.BANDAGE.get()), ItemStack.EMPTY)).isEmpty());
    }

    @Test
    void healthModConfigIsSeededOnceAndEditsSurvive() throws Exception {
        Path seeded = FMLPaths.CONFIGDIR.get().resolve("WNHealth/common.toml");
        // The seeded file must equal the bundled template read from the classpath, compared as
        // text.
        String template = new String(Objects.requireNonNull(getClass().getResourceAsStream("/default_configs/WNHealth/common.toml")).readAllBytes());
        assertEquals(template, Files.readString(seeded));

        // The test edits one value and seeds again to check that seed() leaves an existing file
        // untouched. The finally block writes the template back, so later tests find the shared
        // config folder as it was.
        String edited = template.replace("hungerHealingModifier = 0.5", "hungerHealingModifier = 0.75");
        Files.writeString(seeded, edited);
        try {
            WNHDefaultConfigSetter.seed();
            assertEquals(edited, Files.readString(seeded));
        } finally {
            Files.writeString(seeded, template);
        }
    }

    @Test
    void bandageTooltipIsTranslatedAndListsItsTypes() {
        String tooltip = new ItemStack(ModItems.BANDAGE.get()).m_41651_(player, TooltipFlag.NORMAL).stream()
                .map(Component::getString).collect(Collectors.joining("\n"));
        // Text that still contains the mod's key prefix means a translation key was not resolved;
        // the whole tooltip is the failure message.
        assertFalse(tooltip.contains("waynewmedicine."), tooltip);
        // The damage types appear as private-use glyph characters, in this order.
        assertTrue(tooltip.contains("Treats \uE002, \uE000 types."), tooltip);
        assertTrue(tooltip.contains("Duration: [0:30]"), tooltip);
    }
}
