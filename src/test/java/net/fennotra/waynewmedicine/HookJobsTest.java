/*
 * Tests the mod's hooks into the health mod and the game. It covers blood regeneration and the
 * clearing of MobEffects.f_19614_ during bleeding on player ticks, overflow damage from limbs to
 * the torso, the painkiller's effect on injury effects, item tooltips, right clicks that open or
 * suppress the health screen, and the start of a rage. Helpers read the vitals capability, run
 * ticks from a set blood loss and capture a stack's tooltip lines and damage-type icons.
 */
package net.fennotra.waynewmedicine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.tiviacz.warriorrage.attachment.Rage;

import net.fennotra.waynewmedicine.effects.ModWNMEffects;
import net.fennotra.waynewmedicine.items.ModItems;
import net.fennotra.waynewmedicine.items.custom.FirstAidBagItem;
import net.fennotra.waynewmedicine.items.custom.InjectionItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.numayeah.wnhealth.capabilities.CapabilityProvider;
import net.numayeah.wnhealth.capabilities.caps.Vitals;
import net.numayeah.wnhealth.effect.ModEffects;
import net.numayeah.wnhealth.screen.health.HealthScreen;
import net.numayeah.wnhealth.system.bodypart.BodyPart;
import net.numayeah.wnhealth.system.damage.Damage;
import net.numayeah.wnhealth.system.damage.util.DamageContext;

import org.junit.jupiter.api.Test;

class HookJobsTest extends ModTestBase {
    Vitals vitals(ServerPlayer player) {
        return player.getCapability(CapabilityProvider.VITALS).orElseThrow();
    }

    /**
     * The loss is set anew on each call, so each assertion starts from its own value whatever
     * earlier ticks did.
     */
    int bloodLossAfterTicks(int loss, int ticks) {
        vitals(player).setBloodLoss(loss);
        for (int i = 0; i < ticks; i++) player.m_8119_();
        return vitals(player).getBloodLoss();
    }

    @Test
    void bloodRegeneratesOnlyWithARegenEffectOrTheConfigAndBleedingMayClearPoison() {
        // Without effects or the config, a blood loss of 100 is unchanged after 20 ticks.
        // BLOOD_REGEN brings it to 99, and adding MobEffects.f_19605_ on top brings it to 95.
        assertEquals(100, bloodLossAfterTicks(100, 20));
        player.m_7292_(new MobEffectInstance(ModWNMEffects.BLOOD_REGEN.get(), 1000));
        assertEquals(99, bloodLossAfterTicks(100, 20));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 1000));
        assertEquals(95, bloodLossAfterTicks(100, 20));
        // A fresh player replaces the one holding both effects, so only the config switch can
        // account for the 99 below; the finally block restores the shared config.
        player = new ServerPlayer(new Level(false, ModDataTest.rolling(0.05F)));
        WNMConfig.USE_WNH_PASSIVE_BLOOD_REGEN.set(true);
        try {
            assertEquals(99, bloodLossAfterTicks(100, 20));
        } finally {
            WNMConfig.USE_WNH_PASSIVE_BLOOD_REGEN.set(false);
        }

        BodyPart.LEFT_ARM.getLimb(player).setBleeding(type("mechanical"), 100);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 1000));
        // With a bleeding of 100, f_19614_ survives a tick that ends at a blood loss of 8 but is
        // cleared by one that ends at 10.
        assertEquals(8, bloodLossAfterTicks(7, 1));
        assertTrue(player.m_21023_(MobEffects.f_19614_));
        assertEquals(10, bloodLossAfterTicks(9, 1));
        assertFalse(player.m_21023_(MobEffects.f_19614_));

        // The same setup on a level built with rolling(0.5F) keeps the effect, so whether it is
        // cleared also depends on the Level passed in.
        ServerPlayer unlucky = new ServerPlayer(new Level(false, ModDataTest.rolling(0.5F)));
        BodyPart.LEFT_ARM.getLimb(unlucky).setBleeding(type("mechanical"), 100);
        unlucky.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 1000));
        vitals(unlucky).setBloodLoss(9);
        unlucky.m_8119_();
        assertTrue(unlucky.m_21023_(MobEffects.f_19614_));
    }

    @Test
    void overkillOnALimbGoesOnToTheTorsoWhenConsumed() {
        // Only calls with the last flag true pass anything on. 6 on the left leg with false and 10
        // on the head with true leave the torso at 0, while 6 on the right arm with true puts 2
        // magic damage on it.
        Damage.damagePart(new DamageContext(player, type("magic"), 6), BodyPart.LEFT_LEG, false);
        assertEquals(0F, limb(BodyPart.TORSO).getTotalDamage());
        Damage.damagePart(new DamageContext(player, type("magic"), 10), BodyPart.HEAD, true);
        assertEquals(0F, limb(BodyPart.TORSO).getTotalDamage());
        Damage.damagePart(new DamageContext(player, type("magic"), 6), BodyPart.RIGHT_ARM, true);
        assertEquals(2F, limb(BodyPart.TORSO).getDamage(type("magic")));
    }

    @Test
    void painkillerKeepsInjuredLimbsFromHinderingThePlayer() {
        hurt(BodyPart.LEFT_LEG, "magic", 3, 0);
        player.m_7292_(new MobEffectInstance(ModWNMEffects.PAINKILLER.get(), 100));
        // One tick under the painkiller keeps INJURED_LEG off despite the leg's 3 damage; after
        // the painkiller is removed, the next tick applies INJURED_LEG.
        player.m_8119_();
        assertFalse(player.m_21023_(ModEffects.INJURED_LEG.get()));
        player.m_21195_(ModWNMEffects.PAINKILLER.get());
        player.m_8119_();
        assertTrue(player.m_21023_(ModEffects.INJURED_LEG.get()));
    }

    /** Draws the stack's tooltip as the game does: the lines, then each tooltip component. */
    static GuiGraphics tooltipOf(ItemStack stack) {
        GuiGraphics graphics = new GuiGraphics();
        graphics.m_280153_(Minecraft.m_91087_().f_91062_, stack, 0, 0);
        return graphics;
    }

    static List<String> lines(ItemStack stack) {
        return tooltipOf(stack).ops(GuiGraphics.Tooltip.class).get(0).lines();
    }

    static List<String> damageIcons(ItemStack stack) {
        // Keeps only the blits whose texture path contains damage_types, so other icons drawn in
        // the tooltip are ignored.
        return tooltipOf(stack).ops(GuiGraphics.Blit.class).stream().map(b -> b.texture().toString())
                .filter(t -> t.contains("damage_types")).toList();
    }

    @Test
    void tooltipsDescribeTheMedicine() {
        assertEquals(List.of("Patch", "Stops bleeding of \uE002, \uE000 types."), lines(new ItemStack(ModItems.PATCH.get())));
        assertEquals(List.of("Injection", "Instant Health II", "Heals 8"), lines(InjectionItem.create("instant_health", 2)));
        assertEquals(List.of("First Aid Bag", "Stops bleeding and heals over time", "Gives absorption to the limb",
                "Instant Health", "Regeneration", "Duration: [2:00]"), lines(FirstAidBagItem.create("first_aid_bag", 1)));
        assertEquals(List.of("Painkiller", "Dulls the pain for 2:00", "Dulls the pain for 2:00"), lines(new ItemStack(ModItems.PAINKILLER.get())));
        assertEquals(List.of("Healing Soup", "Heals a little and gives Blood Regen for 0:15", "Heals a little and gives Blood Regen for 0:15"),
                lines(new ItemStack(ModItems.HEALING_SOUP.get())));
        assertEquals(List.of("Health Ball", "Restores 10% of the blood"), lines(new ItemStack(ModItems.HEALTH_BALL.get())));
        assertEquals("Heals drowning and starvation damage", lines(new ItemStack(ModItems.FIZZY_CANDY.get())).get(1));
        assertEquals("Opens a bleeding wound for 0:08", lines(new ItemStack(ModItems.POCKET_KNIFE.get())).get(1));

        // Fizzy candy and the pocket knife each draw exactly one damage-type icon from the health
        // mod's textures; the bandage draws none.
        assertEquals(List.of("wnhealth:textures/gui/damage_types/drown.png"), damageIcons(new ItemStack(ModItems.FIZZY_CANDY.get())));
        assertEquals(List.of("wnhealth:textures/gui/damage_types/bleed_making.png"), damageIcons(new ItemStack(ModItems.POCKET_KNIFE.get())));
        assertEquals(List.of(), damageIcons(new ItemStack(ModItems.BANDAGE.get())));

        // subList(1, 5) skips the first line and checks the next four, beginning with a blank
        // separator.
        assertEquals(List.of("", "When used:", "Stops bleeding of \uE002, \uE000, \uE004 types.", "Burns: deals 1 \uE006 damage"),
                lines(new ItemStack(Items.f_42000_)).subList(1, 5));
        assertTrue(lines(new ItemStack(Items.f_42053_)).contains("Burns: deals 1 \uE007 damage"));
        assertEquals(List.of(), damageIcons(new ItemStack(Items.f_42000_)));
    }

    boolean rightClick(ItemStack stack) {
        // Clearing the current screen first means f_91080_ only holds a screen opened by this
        // click; post returns true when the event was cancelled.
        Minecraft.m_91087_().m_91152_(null);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND));
    }

    @Test
    void torchesDoNotOpenTheHealthScreen() {
        // Both game items cancel the event and leave no screen open, while a bandage lets the
        // event through and opens the HealthScreen.
        assertTrue(rightClick(new ItemStack(Items.f_42000_)));
        assertNull(Minecraft.m_91087_().f_91080_);
        assertTrue(rightClick(new ItemStack(Items.f_42053_)));
        assertNull(Minecraft.m_91087_().f_91080_);
        assertFalse(rightClick(new ItemStack(ModItems.BANDAGE.get())));
        assertInstanceOf(HealthScreen.class, Minecraft.m_91087_().f_91080_);
    }

    @Test
    void rageClearsShortInjuriesAndGivesAPainkiller() {
        player.m_7292_(new MobEffectInstance(ModEffects.INJURED_LEG.get(), 400));
        player.m_7292_(new MobEffectInstance(ModEffects.PAIN.get(), 401));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 1000));
        new Rage(player).startRage(2);
        // startRage removes INJURED_LEG at 400 ticks and f_19613_ at 100, but keeps PAIN at 401
        // and f_19599_ at 1000, and it grants a painkiller lasting 400.
        assertFalse(player.m_21023_(ModEffects.INJURED_LEG.get()) || player.m_21023_(MobEffects.f_19613_));
        assertTrue(player.m_21023_(ModEffects.PAIN.get()) && player.m_21023_(MobEffects.f_19599_));
        assertEquals(400, player.m_21124_(ModWNMEffects.PAINKILLER.get()).m_19557_());
    }
}
