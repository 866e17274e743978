/*
 * A BandagingItem with no behaviour of its own; construction passes the properties and duration in
 * seconds straight through.
 */
package net.fennotra.waynewmedicine.items.custom;

import net.minecraft.world.item.Item;

public class PlantainLeafItem extends BandagingItem {

    public PlantainLeafItem(Item.Properties pProperties, int durationInSeconds) {
        super(pProperties, durationInSeconds);
    }
}
