// Stand-in for Forge 47's CraftingHelper (stubs/): ingredient serializers by id; reads recipe ingredients and results from JSON.
package net.minecraftforge.common.crafting;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.registries.ForgeRegistries;

public class CraftingHelper {
    private static final Map<ResourceLocation, IIngredientSerializer<?>> INGREDIENTS = new HashMap<>();

    public static <T extends Ingredient> IIngredientSerializer<T> register(ResourceLocation key, IIngredientSerializer<T> serializer) {
        INGREDIENTS.put(key, serializer);
        return serializer;
    }

    public static Ingredient getIngredient(JsonElement json) {
        // An array of alternatives or a tag ingredient fails here, though the game reads both.
        JsonObject obj = json.getAsJsonObject();
        if (!obj.has("type")) return Ingredient.m_43929_(getItem(obj.get("item").getAsString()));
        IIngredientSerializer<?> serializer = INGREDIENTS.get(new ResourceLocation(obj.get("type").getAsString()));
        if (serializer == null) throw new JsonSyntaxException("Unknown ingredient type: " + obj.get("type"));
        return serializer.parse(obj);
    }

    public static Item getItem(String id) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
        return item;
    }

    public static ItemStack getItemStack(JsonObject json, boolean readNBT) {
        ItemStack stack = new ItemStack(getItem(json.get("item").getAsString()), json.has("count") ? json.get("count").getAsInt() : 1);
        // Only an object nbt is read, field by field; Forge also takes an SNBT string, parsing
        // either form with the game's tag parser.
        if (readNBT && json.has("nbt")) fillTag(stack.m_41784_(), json.getAsJsonObject("nbt"));
        return stack;
    }

    private static void fillTag(CompoundTag tag, JsonObject json) {
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            String key = e.getKey();
            if (e.getValue() instanceof JsonObject o) {
                CompoundTag child = new CompoundTag();
                fillTag(child, o);
                tag.m_128365_(key, child);
            } else if (e.getValue() instanceof JsonPrimitive p && p.isBoolean()) tag.m_128379_(key, p.getAsBoolean());
            else if (e.getValue() instanceof JsonPrimitive p && p.isNumber()) {
                if (p.getAsString().matches("-?\\d+")) tag.m_128405_(key, p.getAsInt());
                else tag.m_128347_(key, p.getAsDouble());
            } else tag.m_128359_(key, e.getValue().getAsString());
        }
    }
}
