// Stand-in for Minecraft 1.20.1's RandomSource (stubs/): java.util.Random behind the names the code calls.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    float m_188501_();
    int nextInt(int bound);

    static RandomSource m_216327_() { return new JavaRandom(new Random()); }

    record JavaRandom(Random random) implements RandomSource {
        @Override public float m_188501_() { return random.nextFloat(); }
        @Override public int nextInt(int bound) { return random.nextInt(bound); }
    }
}
