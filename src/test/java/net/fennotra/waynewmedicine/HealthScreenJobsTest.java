/*
 * Exercises the health screen end to end. Each test injures the left arm or the torso through the
 * test base, applies an item on a damage type row with applyOnScreen, then checks bleeding,
 * damage, the bandage and regeneration timers and the carried stack. Later tests render the screen
 * into a recording GuiGraphics and inspect its blits, texts and tooltips, or post client ticks to
 * run the timers down.
 */
package net.fennotra.waynewmedicine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fennotra.waynewmedicine.items.ModItems;
import net.fennotra.waynewmedicine.items.custom.InjectionItem;
import net.fennotra.waynewmedicine.overrides.BandagedBodyPartData;
import net.fennotra.waynewmedicine.overrides.RegenerationBodyPartData;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModLoader;
import net.numayeah.wnhealth.capabilities.CapabilityProvider;
import net.numayeah.wnhealth.capabilities.caps.Vitals;
import net.numayeah.wnhealth.screen.health.HealthScreen;
import net.numayeah.wnhealth.screen.health.buttons.HealthScreenElement;
import net.numayeah.wnhealth.system.bodypart.BodyPart;
import net.numayeah.wnhealth.system.damage.DamageType;

import org.junit.jupiter.api.Test;

class HealthScreenJobsTest extends ModTestBase {
    static final BodyPart ARM = BodyPart.LEFT_ARM;

    /**
     * Adds m_41613_ over every slot index below m_6643_(), so matching stacks spread over several
     * slots are totalled.
     */
    int count(Item item) {
        int count = 0;
        for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++) {
            if (player.m_150109_().m_8020_(slot).m_150930_(item)) count += player.m_150109_().m_8020_(slot).m_41613_();
        }
        return count;
    }

    float damage(String type) {
        return limb(ARM).getDamage(type(type));
    }

    int bleeding(String type) {
        return limb(ARM).getBleeding(type(type));
    }

    @Test
    void bandagesStopBleedingAndStayOnForTheirDuration() {
        hurt(ARM, "mechanical", 3, 100);
        applyOnScreen(new ItemStack(ModItems.BANDAGE.get(), 2), ARM, type("mechanical"));
        assertEquals(0, bleeding("mechanical"));
        assertEquals(1200, BandagedBodyPartData.getBandageTicks(ARM, type("mechanical")));
        // The carried count falls from 2 to 1, so exactly one bandage is spent, and the mechanical
        // damage drops from the 3 given to hurt to 2.
        assertEquals(2F, damage("mechanical"));
        assertEquals(1, carried().m_41613_());

        hurt(ARM, "bleed_making", 1, 100);
        HealthScreen screen = applyOnScreen(new ItemStack(ModItems.BANDAGE_PRO.get()), ARM, type("bleed_making"));
        // One use leaves m_41773_ at 1 on the pro bandage. m_41721_(2) below raises it, so the
        // next click leaves carried() reporting m_41619_.
        assertEquals(1, carried().m_41773_());
        hurt(ARM, "explosion", 1, 100);
        carried().m_41721_(2);
        screen.render(new GuiGraphics(), 0, 0, 0);
        click(screen, screen.getElement(ARM, type("explosion")));
        assertEquals(0, bleeding("explosion"));
        assertTrue(carried().m_41619_());

        hurt(ARM, "magic", 2, 50);
        // The leaf leaves the bleeding of 50 untouched but still marks the row bandaged.
        applyOnScreen(new ItemStack(ModItems.PLANTAIN_LEAF.get()), ARM, type("magic"));
        assertEquals(50, bleeding("magic"));
        assertTrue(BandagedBodyPartData.isBandaged(ARM, type("magic")));
    }

    @Test
    void clothPatchesAndTorchesStopBleeding() {
        hurt(ARM, "mechanical", 0, 100);
        applyOnScreen(new ItemStack(ModItems.CLOTH.get()), ARM, type("mechanical"));
        assertEquals(0, bleeding("mechanical"));

        hurt(ARM, "bleed_making", 0, 100);
        applyOnScreen(new ItemStack(ModItems.PATCH.get()), ARM, type("bleed_making"));
        assertEquals(0, bleeding("bleed_making"));

        hurt(ARM, "explosion", 0, 100);
        // A stack of four Items.f_42000_ stops the explosion bleeding but adds 1 fire damage;
        // Items.f_42053_ below does the same with freeze damage.
        applyOnScreen(new ItemStack(Items.f_42000_, 4), ARM, type("explosion"));
        assertEquals(0, bleeding("explosion"));
        assertEquals(1F, damage("fire"));

        hurt(ARM, "mechanical", 0, 100);
        applyOnScreen(new ItemStack(Items.f_42053_, 4), ARM, type("mechanical"));
        assertEquals(0, bleeding("mechanical"));
        assertEquals(1F, damage("freeze"));
    }

    @Test
    void injectionsHealOrRegenerateAndComeBackEmpty() {
        Vitals vitals = player.getCapability(CapabilityProvider.VITALS).orElseThrow();
        vitals.setBloodLoss(1000);
        BodyPart torso = BodyPart.TORSO;
        hurt(torso, "fire", 4, 0);
        hurt(torso, "mechanical", 3, 100);
        // Instant health at level 1 clears every bleeding type on the torso, not only the clicked
        // one. Total damage drops from 4 + 3 = 7 to 3, a heal of 4, and blood loss falls by a
        // twentieth of getBlood().
        applyOnScreen(InjectionItem.create("instant_health", 1), torso, type("mechanical"));
        assertEquals(0, limb(torso).getTotalBleeding());
        assertEquals(3F, limb(torso).getTotalDamage());
        assertEquals(1000 - vitals.getBlood() / 20, vitals.getBloodLoss());
        // The used injection leaves the cursor and one empty injection lands in the inventory; the
        // second injection below brings the count to 2.
        assertTrue(carried().m_41619_());
        assertEquals(1, count(ModItems.EMPTY_INJECTION.get()));

        applyOnScreen(InjectionItem.create("regeneration", 2), torso, type("fire"));
        assertEquals(4800, RegenerationBodyPartData.getRegenTicks(torso, type("fire")));
        assertEquals(2, count(ModItems.EMPTY_INJECTION.get()));
    }

    @Test
    void pocketKnifeOpensABleedingWound() {
        ItemStack knife = new ItemStack(ModItems.POCKET_KNIFE.get());
        HealthScreen screen = applyOnScreen(knife, ARM, type("bleed_making"));
        // The knife opens a bleeding of 160 with 1 damage of the same type, and its m_41773_
        // becomes 1.
        assertEquals(160, bleeding("bleed_making"));
        assertEquals(1F, damage("bleed_making"));
        assertEquals(1, knife.m_41773_());
        // Of the rows for every type in DamageType.list, f_93624_ is true only on the bleed_making
        // row.
        for (DamageType type : DamageType.list) {
            assertEquals(type == type("bleed_making"), screen.getElement(ARM, type).f_93624_, type.name());
        }
    }

    @Test
    void firstAidBagTreatsTheWholeLimb() {
        // The bag is crafted through ModLoader.findRecipe from two injections and a bandage with
        // one empty grid slot, then assembled.
        ItemStack bag = ModLoader.findRecipe(List.of(InjectionItem.create("instant_health", 1),
                InjectionItem.create("regeneration", 1), new ItemStack(ModItems.BANDAGE.get()), ItemStack.EMPTY)).orElseThrow().assemble();
        BodyPart torso = BodyPart.TORSO;
        hurt(torso, "mechanical", 3, 100);
        hurt(torso, "magic", 2, 0);
        // Applied on the magic row, the bag treats the whole torso. All bleeding stops, total
        // damage goes from 3 + 2 = 5 to 1, 2 absorption is added, and both injured types get
        // bandage and regeneration timers.
        applyOnScreen(bag, torso, type("magic"));
        assertEquals(0, limb(torso).getTotalBleeding());
        assertEquals(1F, limb(torso).getTotalDamage());
        assertEquals(2F, limb(torso).getAbsorption());
        for (String type : List.of("mechanical", "magic")) {
            assertTrue(BandagedBodyPartData.isBandaged(torso, type(type)) && RegenerationBodyPartData.isRegen(torso, type(type)), type);
        }
    }

    /** The names the damage type row's tooltip lists as treating it, for what the inventory holds. */
    List<String> offered(BodyPart part, String type, Item... inventory) {
        // Items added here stay in the inventory for the rest of the test, so a later call with no
        // arguments still sees them.
        for (Item item : inventory) player.m_150109_().m_36054_(new ItemStack(item));
        HealthScreen screen = applyOnScreen(ItemStack.EMPTY, part, type(type));
        HealthScreenElement row = screen.getElement(part, type(type));
        GuiGraphics graphics = new GuiGraphics();
        // The cursor is placed one step past the row's m_252754_/m_252907_ position, and the first
        // tooltip recorded is taken as the row's.
        screen.render(graphics, row.m_252754_() + 1, row.m_252907_() + 1, 0);
        return graphics.ops(GuiGraphics.Tooltip.class).get(0).lines();
    }

    @Test
    void rowsOfferOnlyApplicableMedicine() {
        hurt(ARM, "mechanical", 1, 0);
        List<String> offered = offered(ARM, "mechanical", ModItems.CLOTH.get(), ModItems.BANDAGE.get(), ModItems.POCKET_KNIFE.get());
        // With 1 damage and no bleeding, the bandage is offered and the cloth is not.
        assertTrue(offered.contains("Bandage") && !offered.contains("Cloth"), offered.toString());

        hurt(ARM, "mechanical", 0, 100);
        BandagedBodyPartData.setBandaged(ARM, 100, type("mechanical"));
        // Cloth and Bandage are still held from the first call; on a bleeding row that is already
        // bandaged, only the cloth is offered.
        offered = offered(ARM, "mechanical");
        assertTrue(offered.contains("Cloth") && !offered.contains("Bandage"), offered.toString());

        hurt(ARM, "bleed_making", 1, 0);
        assertFalse(offered(ARM, "bleed_making").contains("Pocket Knife"));

        hurt(ARM, "mechanical", 3, 0);
        offered = offered(ARM, "mechanical");
        // After hurt adds 3 more, neither item is listed.
        assertFalse(offered.contains("Cloth") || offered.contains("Bandage"), offered.toString());
    }

    @Test
    void screenDrawsBandageAndRegenerationIconsAndTimers() {
        hurt(ARM, "mechanical", 1, 0);
        // 1200 half ticks are 600 game ticks, which at 20 ticks a second is the 0:30 the tooltips
        // are expected to show.
        BandagedBodyPartData.setBandaged(ARM, 1200, type("mechanical"));
        RegenerationBodyPartData.setRegen(ARM, 2400, type("mechanical"), 1);
        HealthScreen screen = applyOnScreen(ItemStack.EMPTY, ARM, type("mechanical"));
        HealthScreenElement part = screen.getElement(ARM);
        int x = part.m_252754_(), y = part.m_252907_();
        // The mouse position and the render arguments are set to the same point, x + 13 and y + 2,
        // on the limb's element.
        Minecraft.m_91087_().f_91067_.setPosition(x + 13, y + 2);
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, x + 13, y + 2, 0);

        List<String> icons = graphics.ops(GuiGraphics.Blit.class).stream().map(b -> b.texture().toString()).toList();
        assertEquals(2, icons.stream().filter(t -> t.endsWith("bandage_icon.png")).count(), icons.toString());
        assertEquals(2, icons.stream().filter(t -> t.endsWith("heart_icon.png") && t.contains("waynewmedicine")).count(), icons.toString());
        assertTrue(graphics.ops(GuiGraphics.Text.class).stream().anyMatch(t -> t.string().startsWith(ARM.getDisplayName()) && t.x() == x + 12 + 18));
        assertTrue(graphics.ops(GuiGraphics.Tooltip.class).stream().anyMatch(t -> t.lines().equals(List.of("0:30"))));

        HealthScreenElement row = screen.getElement(ARM, type("mechanical"));
        Minecraft.m_91087_().f_91067_.setPosition(row.m_252754_() + 3, row.m_252907_() + 2);
        graphics = new GuiGraphics();
        screen.render(graphics, row.m_252754_() + 3, row.m_252907_() + 2, 0);
        assertTrue(graphics.ops(GuiGraphics.Tooltip.class).get(0).lines().contains("Bandaged: 0:30"));

        hurt(ARM, "mechanical", 3, 0);
        graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0);
        // Once hurt adds 3 more, the recorded blits include a broken heart icon.
        assertTrue(graphics.ops(GuiGraphics.Blit.class).stream().anyMatch(b -> b.texture().toString().endsWith("broken_heart_icon.png")));
    }

    @Test
    void timersCountDownHealAndGiveWayToNewBleeding() {
        BandagedBodyPartData.setBandaged(ARM, 4, type("fire"));
        // A 4-tick bandage is still on after one clientTicks(1) and gone after the second, so each
        // call counts the timer down by 2.
        clientTicks(1);
        assertTrue(BandagedBodyPartData.isBandaged(ARM, type("fire")));
        clientTicks(1);
        assertFalse(BandagedBodyPartData.isBandaged(ARM, type("fire")));

        hurt(BodyPart.TORSO, "fire", 5, 0);
        RegenerationBodyPartData.setRegen(BodyPart.TORSO, 600, type("fire"), 2);
        // With regeneration set to 600 at level 2, the first point of damage comes off on the 75th
        // call. 300 calls later the damage is 2 and the timer has ended.
        clientTicks(74);
        assertEquals(5F, limb(BodyPart.TORSO).getDamage(type("fire")));
        clientTicks(1);
        assertEquals(4F, limb(BodyPart.TORSO).getDamage(type("fire")));
        clientTicks(300);
        assertEquals(2F, limb(BodyPart.TORSO).getDamage(type("fire")));
        assertFalse(RegenerationBodyPartData.isRegen(BodyPart.TORSO, type("fire")));

        BandagedBodyPartData.setBandaged(ARM, 100, type("mechanical"));
        // New bleeding on a bandaged type removes the bandage at once, without any tick.
        limb(ARM).addBleeding(type("mechanical"), 20);
        assertFalse(BandagedBodyPartData.isBandaged(ARM, type("mechanical")));
    }
}
