// Stand-in for the game's shapeless crafting recipe (stubs/): read by the host from data/<ns>/recipes/*.json.
package net.minecraftforge.common.crafting;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public record SimpleCraftingRecipe(ResourceLocation id, List<Ingredient> ingredients, ItemStack result) {
    public static final String SHAPELESS = "minecraft:crafting_shapeless";

    public static SimpleCraftingRecipe fromJson(ResourceLocation id, JsonObject json) {
        List<Ingredient> ingredients = new ArrayList<>();
        for (JsonElement e : json.getAsJsonArray("ingredients")) ingredients.add(CraftingHelper.getIngredient(e));
        return new SimpleCraftingRecipe(id, ingredients, CraftingHelper.getItemStack(json.getAsJsonObject("result"), true));
    }

    /** grid: the crafting slots, empty stacks for empty slots. Every ingredient takes a distinct stack, none left over. */
    public boolean matches(List<ItemStack> grid) {
        List<ItemStack> stacks = grid.stream().filter(s -> s != null && !s.m_41619_()).toList();
        return stacks.size() == ingredients.size() && assign(0, stacks, new boolean[stacks.size()]);
    }

    public ItemStack assemble() { return result.m_41777_(); }

    private boolean assign(int i, List<ItemStack> stacks, boolean[] used) {
        if (i == ingredients.size()) return true;
        for (int s = 0; s < stacks.size(); s++) {
            if (used[s] || !ingredients.get(i).test(stacks.get(s))) continue;
            used[s] = true;
            if (assign(i + 1, stacks, used)) return true;
            used[s] = false;
        }
        return false;
    }
}
