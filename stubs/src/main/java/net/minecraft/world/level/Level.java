// Stand-in for Minecraft 1.20.1's Level (stubs/): its side, its random, the difficulty and the natural-regeneration rule.
package net.minecraft.world.level;

import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;

public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_;
    // The game rule naturalRegeneration.
    public boolean naturalRegeneration = true;
    private Difficulty difficulty = Difficulty.NORMAL;
    private final DamageSources damageSources = new DamageSources();

    public Level(boolean isClientSide) { this(isClientSide, RandomSource.m_216327_()); }

    public Level(boolean isClientSide, RandomSource random) {
        this.f_46443_ = isClientSide;
        this.f_46441_ = random;
    }

    public boolean m_5776_() { return f_46443_; }
    public Difficulty m_46791_() { return difficulty; }
    public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }
    public DamageSources damageSources() { return damageSources; }
}
