// Stand-in for Minecraft 1.20.1's BowlFoodItem (stubs/): food that leaves a bowl once the stack is eaten up.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class BowlFoodItem extends Item {
    public BowlFoodItem(Item.Properties properties) { super(properties); }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        ItemStack result = super.m_5922_(stack, level, entity);
        // Vanilla always gives a bowl, except in creative.
        return result.m_41619_() ? new ItemStack(Items.f_42399_) : result;
    }
}
