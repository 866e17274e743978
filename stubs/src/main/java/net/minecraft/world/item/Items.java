// Stand-in for Minecraft 1.20.1's Items (stubs/): the vanilla items the code names, registered as minecraft:<name>.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item f_41852_ = register("air");
    /**
     * These are plain items here, whereas vanilla's torches are block items that place a torch.
     */
    public static final Item f_42000_ = register("torch");
    public static final Item f_42053_ = register("soul_torch");
    public static final Item f_42401_ = register("string");
    public static final Item f_42399_ = register("bowl");
    public static final Item f_42589_ = register("potion", new PotionItem(new Item.Properties().m_41487_(1)));
    public static final Item f_42590_ = register("glass_bottle");
    public static final Item f_151049_ = register("amethyst_shard");

    private static Item register(String name) { return register(name, new Item(new Item.Properties())); }

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
