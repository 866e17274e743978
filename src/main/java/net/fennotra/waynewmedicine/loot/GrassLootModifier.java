/*
 * Loot modifier built from a JSON conditions array. doApply keeps the generated drops as they are
 * and appends its item, and codec() ties instances back to the ADD_ITEM registration.
 */
package net.fennotra.waynewmedicine.loot;

import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.fennotra.waynewmedicine.items.ModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

/**
 * Adds one plantain leaf to the loot whenever the conditions of its JSON hold (grass, a random chance).
 */
public class GrassLootModifier extends LootModifier {
    /**
     * Only the "conditions" member of the JSON object is read; any other keys in the modifier file
     * are ignored.
     */
    public static final Codec<GrassLootModifier> CODEC = json ->
            new GrassLootModifier(LOOT_CONDITIONS_CODEC.decode(json.getAsJsonObject().get("conditions")));

    public GrassLootModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Appends rather than replaces, so the normal drops are kept and exactly one new stack is
        // added per call.
        generatedLoot.add(new ItemStack(ModItems.PLANTAIN_LEAF.get()));
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return ModLootModifiers.ADD_ITEM.get();
    }
}
