/*
 * Cloth item with the same type-list tooltip as BleedingRemovingItem and nothing more.
 */
package net.fennotra.waynewmedicine.items.custom;

import net.minecraft.world.item.Item;

public class ClothItem extends BleedingRemovingItem {
    public ClothItem(Item.Properties properties) {
        super(properties);
    }
}
