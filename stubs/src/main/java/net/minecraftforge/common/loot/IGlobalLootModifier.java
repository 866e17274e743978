// Stand-in for Forge 47's IGlobalLootModifier (stubs/): changes the loot of every loot table roll.
package net.minecraftforge.common.loot;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public interface IGlobalLootModifier {
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = json -> {
        List<LootItemCondition> out = new ArrayList<>();
        for (JsonElement e : json.getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            String type = new ResourceLocation(c.get("condition").getAsString()).toString();
            // Only minecraft:random_chance and forge:loot_table_id are read here and any other
            // condition throws JsonParseException, while the game decodes every registered
            // condition type.
            if (type.equals("minecraft:random_chance")) {
                float chance = c.get("chance").getAsFloat();
                out.add(context -> context.getRandom().m_188501_() < chance);
            } else if (type.equals("forge:loot_table_id")) {
                ResourceLocation table = new ResourceLocation(c.get("loot_table_id").getAsString());
                out.add(context -> table.equals(context.getQueriedLootTableId()));
            } else throw new JsonParseException("Unknown loot condition " + type);
        }
        return out.toArray(new LootItemCondition[0]);
    };

    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    Codec<? extends IGlobalLootModifier> codec();
}
