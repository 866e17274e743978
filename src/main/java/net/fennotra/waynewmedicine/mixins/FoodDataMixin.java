package net.fennotra.waynewmedicine.mixins;

import net.fennotra.waynewmedicine.mixinterface.IFoodDataHealSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Marks the natural-regeneration heal as a food heal for HealingMixin, and charges the exhaustion
 * that follows it by the rate HealingMixin hands back.
 */
@Mixin(value = FoodData.class, remap = false)
public class FoodDataMixin implements IFoodDataHealSource {
    /**
     * This is per-FoodData state. It is set just before the regeneration heal, read by
     * HealingMixin and cleared at the exhaustion call.
     */
    @Unique
    private boolean foodHealIncoming = false;
    /**
     * Multiplier for the exhaustion that follows a food heal. A value of 1 leaves the exhaustion
     * unchanged.
     */
    @Unique
    private int exhaustmentRate = 1;

    /**
     * Runs just before the heal call inside m_38710_, so HealingMixin sees the flag while that
     * heal is handled.
     */
    @Inject(method = "m_38710_", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/entity/player/Player;m_5634_(F)V"))
    private void markFoodHeal(Player player, CallbackInfo ci) {
        this.foodHealIncoming = true;
        // Drops any rate left over from a heal that never reached the exhaustion call.
        this.exhaustmentRate = 1;
    }

    @ModifyArg(method = "m_38710_", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/food/FoodData;m_38703_(F)V"))
    private float scaleExhaustion(float exhaustion) {
        // A heal that HealingMixin did not take leaves the flag set and the rate at 1.
        this.foodHealIncoming = false;
        int rate = this.exhaustmentRate;
        this.exhaustmentRate = 1;
        // The rate is used once and reset. With a rate of 2, an exhaustion of 6 becomes 12; a rate
        // of 0 charges nothing.
        return exhaustion * rate;
    }

    @Override
    public boolean isFoodHealIncoming() {
        return this.foodHealIncoming;
    }

    @Override
    public void setFoodHealIncoming(boolean b) {
        this.foodHealIncoming = b;
    }

    @Override
    public int getExhaustmentRate() {
        return this.exhaustmentRate;
    }

    @Override
    public void setExhaustmentRate(int rate) {
        this.exhaustmentRate = rate;
    }
}
