// Stand-in for Minecraft 1.20.1's FoodProperties (stubs/): the flags of a food item (no nutrition: the mod's food has none).
package net.minecraft.world.food;

public class FoodProperties {
    private final boolean canAlwaysEat, fastFood;

    FoodProperties(boolean canAlwaysEat, boolean fastFood) {
        this.canAlwaysEat = canAlwaysEat;
        this.fastFood = fastFood;
    }

    public boolean m_38747_() { return canAlwaysEat; }
    public boolean m_38748_() { return fastFood; }

    public static class Builder {
        private boolean canAlwaysEat, fastFood;

        public Builder m_38765_() {
            canAlwaysEat = true;
            return this;
        }

        public Builder m_38766_() {
            fastFood = true;
            return this;
        }

        public FoodProperties m_38767_() { return new FoodProperties(canAlwaysEat, fastFood); }
    }
}
