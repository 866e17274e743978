/*
 * Tests how the food regeneration heal is shared between limbs and the player. A helper drives one
 * regeneration and reads the exhaustion field back by reflection. The two tests compare the
 * results with and without the config switch that leaves hunger healing to the health mod.
 */
package net.fennotra.waynewmedicine;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;

import net.fennotra.waynewmedicine.overrides.BandagedBodyPartData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;
import net.numayeah.wnhealth.system.bodypart.BodyPart;

import org.junit.jupiter.api.Test;

class FoodHealingTest extends ModTestBase {
    /** A well-fed player (food 20, saturation 5) at 15 health regenerates once: a heal of 5/6, then exhaustion. */
    static float regenerateOnce(ServerPlayer player) throws Exception {
        player.m_21153_(15);
        for (int i = 0; i < 10; i++) player.m_8119_();
        // The field is read through reflection after setAccessible; its value after the ticks is
        // what both tests compare as exhaustion.
        Field exhaustion = FoodData.class.getDeclaredField("f_38698_");
        exhaustion.setAccessible(true);
        return exhaustion.getFloat(player.m_36324_());
    }

    @Test
    void foodHealGoesToBandagedLimbsOnlyAndChargesExhaustionByTheirCount() throws Exception {
        hurt(BodyPart.LEFT_ARM, "mechanical", 2, 0);
        hurt(BodyPart.RIGHT_LEG, "fire", 2, 0);
        BandagedBodyPartData.setBandaged(BodyPart.LEFT_ARM, 1000, type("mechanical"));

        assertEquals(5F, regenerateOnce(player), 1e-4);
        assertEquals(2 - 5F / 6 * 0.5F, limb(BodyPart.LEFT_ARM).getDamage(type("mechanical")), 1e-4);
        assertEquals(2F, limb(BodyPart.RIGHT_LEG).getDamage(type("fire")));
        // m_21223_ still reads the 15 set in regenerateOnce, so the heal went to the bandaged limb
        // and not to the player.
        assertEquals(15F, player.m_21223_());

        ServerPlayer unbandaged = new ServerPlayer(new Level(false));
        BodyPart.RIGHT_LEG.getLimb(unbandaged).addDamage(2, type("fire"));
        // With no bandaged limb, nothing is charged and the fire damage of 2 is left alone.
        assertEquals(0F, regenerateOnce(unbandaged));
        assertEquals(2F, BodyPart.RIGHT_LEG.getLimb(unbandaged).getDamage(type("fire")));
    }

    @Test
    void configSwitchLeavesHungerHealingToTheHealthMod() throws Exception {
        hurt(BodyPart.LEFT_ARM, "mechanical", 2, 0);
        // The finally block restores the shared flag so that later tests see it off.
        WNMConfig.USE_WNH_HUNGER_HEALING.set(true);
        try {
            assertEquals(5F, regenerateOnce(player), 1e-4);
        } finally {
            WNMConfig.USE_WNH_HUNGER_HEALING.set(false);
        }
        assertEquals(2 - 5F / 6 * 0.5F, limb(BodyPart.LEFT_ARM).getDamage(type("mechanical")), 1e-4);
        // The limb heals by the same 5/6 × 0.5 ≈ 0.417 as before, and m_21223_ also rises by 5/6
        // to about 15.833.
        assertEquals(15 + 5F / 6, player.m_21223_(), 1e-4);
    }
}
