// Stand-in for Minecraft 1.20.1's Ingredient (stubs/): the stacks a recipe slot accepts, matched by item.
package net.minecraft.world.item.crafting;

import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.crafting.IIngredientSerializer;
import org.jetbrains.annotations.Nullable;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(Stream.empty());
    private final Value[] values;

    protected Ingredient(Stream<? extends Value> values) { this.values = values.toArray(Value[]::new); }

    public static Ingredient m_43938_(Stream<? extends Value> values) {
        Ingredient i = new Ingredient(values);
        return i.values.length == 0 ? f_43901_ : i;
    }

    public static Ingredient m_43929_(ItemLike... items) { return m_43938_(Stream.of(items).map(i -> new ItemValue(new ItemStack(i)))); }

    public ItemStack[] m_43908_() { return Stream.of(values).flatMap(v -> v.m_6223_().stream()).toArray(ItemStack[]::new); }

    // Matches a stack of any of the ingredient's items (the tag is not compared); an empty ingredient matches an empty stack.
    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null) return false;
        if (values.length == 0) return stack.m_41619_();
        return Stream.of(m_43908_()).anyMatch(s -> s.m_150930_(stack.m_41720_()));
    }

    // Forge: a simple ingredient is matched by item alone, without calling test.
    public boolean isSimple() { return true; }

    /**
     * Gives null in this stub, where Forge returns a serializer for vanilla ingredients.
     */
    @Nullable public IIngredientSerializer<? extends Ingredient> getSerializer() { return null; }

    public interface Value {
        Collection<ItemStack> m_6223_();
    }

    public record ItemValue(ItemStack item) implements Value {
        @Override public Collection<ItemStack> m_6223_() { return List.of(item); }
    }
}
