// Stand-in for the game's shapeless crafting recipe (stubs/): read by the host from data/<ns>/recipes/*.json.
package net.minecraftforge.common.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public record SimpleCraftingRecipe(ResourceLocation id, List<Ingredient> ingredients, ItemStack result) {
    public static final String SHAPELESS = "minecraft:crafting_shapeless";

    /**
     * Unlike the game, this does not reject zero or more than nine ingredients, and it keeps empty
     * ingredients.
     */
    public static SimpleCraftingRecipe fromJson(ResourceLocation id, JsonObject json) {
        List<Ingredient> ingredients = new ArrayList<>();
        for (JsonElement e : json.getAsJsonArray("ingredients")) ingredients.add(CraftingHelper.getIngredient(e));
        return new SimpleCraftingRecipe(id, ingredients, CraftingHelper.getItemStack(json.getAsJsonObject("result"), true));
    }

    /**
     * grid: the crafting slots, empty stacks for empty slots. Every ingredient takes a distinct stack, none left over.
     * As in Forge, when every ingredient is simple the stacks are matched by item alone; else each is tested.
     */
    public boolean matches(List<ItemStack> grid) {
        List<ItemStack> stacks = grid.stream().filter(s -> s != null && !s.m_41619_()).toList();
        boolean simple = ingredients.stream().allMatch(Ingredient::isSimple);
        return stacks.size() == ingredients.size() && assign(0, stacks, new boolean[stacks.size()], simple);
    }

    public ItemStack assemble() { return result.m_41777_(); }

    private boolean assign(int i, List<ItemStack> stacks, boolean[] used, boolean simple) {
        if (i == ingredients.size()) return true;
        for (int s = 0; s < stacks.size(); s++) {
            if (used[s] || !fits(ingredients.get(i), stacks.get(s), simple)) continue;
            used[s] = true;
            if (assign(i + 1, stacks, used, simple)) return true;
            used[s] = false;
        }
        return false;
    }

    private static boolean fits(Ingredient ingredient, ItemStack stack, boolean simple) {
        return simple ? Stream.of(ingredient.m_43908_()).anyMatch(e -> e.m_150930_(stack.m_41720_())) : ingredient.test(stack);
    }
}
