// Stand-in for wnhealth's HealingItem.
package net.numayeah.wnhealth.system.healing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import net.numayeah.wnhealth.system.damage.DamageType;

public record HealingItem(Item item, Map<DamageType, HealData> healing) {
    private static final Map<Item, HealingItem> ITEMS = new HashMap<>();

    public static HealingItem getHealingItem(Item item) { return ITEMS.get(item); }

    public static void load(List<? extends String> entries) {
        ITEMS.clear();
        for (String entry : entries) {
            String[] itemAndTypes = entry.split("=", 2);
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemAndTypes[0]));
            if (item == null) continue;
            Map<DamageType, HealData> healing = new LinkedHashMap<>();
            for (String typeAndHeal : itemAndTypes[1].split(",")) {
                String[] parts = typeAndHeal.split(":");
                healing.put(DamageType.byName(parts[0]), new HealData(Float.parseFloat(parts[1])));
            }
            ITEMS.put(item, new HealingItem(item, healing));
        }
    }

    public ArrayList<Component> getDesc() {
        ArrayList<Component> lines = new ArrayList<>();
        lines.add(Component.m_237113_("Heals:").m_130940_(ChatFormatting.GRAY));
        healing.forEach((type, data) -> lines.add(Component.m_237113_(" " + type.name() + " " + data.heal()).m_130940_(ChatFormatting.DARK_GREEN)));
        return lines;
    }
}
