// Stand-in for Forge 47's ForgeHooks (stubs/): the game's call that runs the global loot modifiers on a loot roll.
package net.minecraftforge.common;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.fml.ModLoader;

public class ForgeHooks {
    public static ObjectArrayList<ItemStack> modifyLoot(ResourceLocation lootTableId, ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Forge sets the context's table id to this one, but this stub throws instead.
        if (!lootTableId.equals(context.getQueriedLootTableId())) throw new IllegalArgumentException("loot table " + lootTableId + " rolled with a context for " + context.getQueriedLootTableId());
        for (IGlobalLootModifier modifier : ModLoader.lootModifiers().values()) generatedLoot = modifier.apply(generatedLoot, context);
        return generatedLoot;
    }
}
