// Stand-in for Minecraft 1.20.1's FoodData (stubs/): hunger, saturation and exhaustion; tick() follows vanilla's outline.
package net.minecraft.world.food;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.player.Player;

public class FoodData {
    private int f_38696_ = 20;
    private float f_38697_ = 5.0F;
    private float f_38698_;
    private int f_38699_;
    private int f_38700_ = 20;

    public void m_38710_(Player player) {
        Difficulty difficulty = player.m_9236_().m_46791_();
        this.f_38700_ = this.f_38696_;
        if (this.f_38698_ > 4.0F) {
            this.f_38698_ -= 4.0F;
            if (this.f_38697_ > 0.0F) {
                this.f_38697_ = Math.max(this.f_38697_ - 1.0F, 0.0F);
            } else if (difficulty != Difficulty.PEACEFUL) {
                this.f_38696_ = Math.max(this.f_38696_ - 1, 0);
            }
        }

        // Vanilla reads this from the naturalRegeneration game rule; here it is a plain field of
        // the level.
        boolean regen = player.m_9236_().naturalRegeneration;
        if (regen && this.f_38697_ > 0.0F && player.m_36325_() && this.f_38696_ >= 20) {
            ++this.f_38699_;
            if (this.f_38699_ >= 10) {
                float f = Math.min(this.f_38697_, 6.0F);
                player.m_5634_(f / 6.0F);
                this.m_38703_(f);
                this.f_38699_ = 0;
            }
        } else if (regen && this.f_38696_ >= 18 && player.m_36325_()) {
            ++this.f_38699_;
            if (this.f_38699_ >= 80) {
                player.m_5634_(1.0F);
                this.m_38703_(6.0F);
                this.f_38699_ = 0;
            }
        } else if (this.f_38696_ <= 0) {
            ++this.f_38699_;
            if (this.f_38699_ >= 80) {
                if (player.m_21223_() > 10.0F || difficulty == Difficulty.HARD || player.m_21223_() > 1.0F && difficulty == Difficulty.NORMAL) {
                    player.m_6469_(player.m_269291_().m_269064_(), 1.0F);
                }
                this.f_38699_ = 0;
            }
        } else {
            this.f_38699_ = 0;
        }
    }

    public void m_38703_(float exhaustion) { this.f_38698_ = Math.min(this.f_38698_ + exhaustion, 40.0F); }
    public int m_38702_() { return f_38696_; }
    public void m_38705_(int foodLevel) { f_38696_ = foodLevel; }
    public boolean m_38721_() { return f_38696_ < 20; }
    public float m_38722_() { return f_38697_; }
    public void m_38717_(float saturation) { f_38697_ = saturation; }
    public float getExhaustionLevel() { return f_38698_; }
}
