/*
 * A recipe ingredient that accepts an injection only when its stack tag holds a given Effect
 * string and Level integer. test does the matching, while SERIALIZER builds instances from recipe
 * JSON and copies them to and from network buffers in a fixed field order.
 */
package net.fennotra.waynewmedicine.items;

import com.google.gson.JsonObject;

import java.util.stream.Stream;

import net.fennotra.waynewmedicine.items.custom.InjectionItem;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.crafting.IIngredientSerializer;

import org.jetbrains.annotations.Nullable;

public class InjectionIngredient extends Ingredient {
    private final String effect;
    private final int level;

    public InjectionIngredient(String effectType, int level) {
        // The parent gets a single untagged injection stack, so anything that lists this
        // ingredient's items shows a plain injection; the actual matching goes through test.
        super(Stream.of(new ItemValue(new ItemStack(ModItems.INJECTION.get()))));

        this.effect = effectType;
        this.level = level;
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        // Null or empty stacks are rejected before any tag access.
        if (stack == null || stack.m_41619_()) return false;

        // Whatever m_41720_ returns must be an InjectionItem, so other items carrying the same tag
        // keys are still rejected.
        if (!(stack.m_41720_() instanceof InjectionItem)) return false;

        CompoundTag tag = stack.m_41783_();
        if (tag == null) return false;

        // Both values must match: an ingredient for "regeneration" at level 2 accepts a tag with
        // Effect "regeneration" and Level 2, but rejects the same effect at Level 1.
        return tag.m_128461_("Effect").equals(effect) && tag.m_128451_("Level") == level;
    }

    // Not simple: recipes must test each stack's tag rather than match injections by item alone.
    @Override
    public boolean isSimple() {
        return false;
    }

    public static final ResourceLocation ID =
            ResourceLocation.fromNamespaceAndPath("waynewmedicine", "injection");

    @Override
    public IIngredientSerializer<? extends Ingredient> getSerializer() {
        return SERIALIZER;
    }

    public static final IIngredientSerializer<InjectionIngredient> SERIALIZER = new IIngredientSerializer<>() {
        @Override
        public InjectionIngredient parse(JsonObject json) {
            String effect = GsonHelper.m_13906_(json, "Effect");
            // Effect has no fallback, while a recipe that leaves out Level gets 1.
            int level = GsonHelper.m_13824_(json, "Level", 1);
            return new InjectionIngredient(effect, level);
        }

        @Override
        public InjectionIngredient parse(FriendlyByteBuf buffer) {
            String effect = buffer.m_130277_();
            int level = buffer.readInt();
            return new InjectionIngredient(effect, level);
        }

        @Override
        public void write(FriendlyByteBuf buffer, InjectionIngredient ingredient) {
            // The field order here must mirror parse(FriendlyByteBuf), string first and then int,
            // or the reading side decodes the wrong values.
            buffer.m_130070_(ingredient.effect);
            buffer.writeInt(ingredient.level);
        }
    };
}
