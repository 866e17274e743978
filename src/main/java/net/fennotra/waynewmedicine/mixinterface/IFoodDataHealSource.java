/*
 * Interface the food-data object is cast to in HealingMixin, holding a pending-food-heal flag and
 * an exhaustment rate.
 */
package net.fennotra.waynewmedicine.mixinterface;

public interface IFoodDataHealSource {
    boolean isFoodHealIncoming();

    void setFoodHealIncoming(boolean b);

    int getExhaustmentRate();

    void setExhaustmentRate(int rate);
}
