/*
 * Tests the mod's item behaviour outside the health screen. It covers combining items by
 * right-clicking one stack onto another in slot 0, filling empty injections from potions, the med
 * kit, the painkiller, foods, sleeping, and the injection's model property and recipe ingredient.
 * Helpers place stacks in the inventory and on the cursor and read slots back.
 */
package net.fennotra.waynewmedicine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import net.fennotra.waynewmedicine.effects.ModWNMEffects;
import net.fennotra.waynewmedicine.items.InjectionIngredient;
import net.fennotra.waynewmedicine.items.ModItems;
import net.fennotra.waynewmedicine.items.custom.InjectionItem;
import net.fennotra.waynewmedicine.overrides.BandagedBodyPartData;
import net.fennotra.waynewmedicine.overrides.RegenerationBodyPartData;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.numayeah.wnhealth.capabilities.CapabilityProvider;
import net.numayeah.wnhealth.capabilities.caps.Vitals;
import net.numayeah.wnhealth.system.bodypart.BodyPart;

import org.junit.jupiter.api.Test;

class ItemJobsTest extends ModTestBase {
    /** Right-clicks inventory slot 0 holding {@code inSlot} with {@code carried} on the cursor, as the menu does. */
    void rightClick(ItemStack carried, ItemStack inSlot) {
        player.m_150109_().m_6836_(0, inSlot);
        player.f_36096_.m_142503_(carried);
        player.f_36096_.m_150399_(0, 1, ClickType.PICKUP, player);
    }

    ItemStack slot(int index) {
        return player.m_150109_().m_8020_(index);
    }

    static ItemStack stack(Item item, int count) {
        return new ItemStack(item, count);
    }

    @Test
    void bandagesCombineByRightClick() {
        rightClick(stack(ModItems.BANDAGE.get(), 1), stack(Items.f_151049_, 1));
        assertTrue(carried().m_150930_(ModItems.AMETHYST_BANDAGE.get()));
        assertTrue(slot(0).m_41619_());

        // With two bandages on three thermo cloths, one of each is used. The carried count drops
        // to 1 and the slot to 2, and with the cursor still holding a bandage the thermo bandage
        // goes into slot 1.
        rightClick(stack(ModItems.BANDAGE.get(), 2), stack(ModItems.THERMO_CLOTH.get(), 3));
        assertEquals(1, carried().m_41613_());
        assertEquals(2, slot(0).m_41613_());
        assertTrue(slot(1).m_150930_(ModItems.THERMO_BANDAGE.get()));

        // A health ball on one bandage leaves the booster bandage in slot 0 and empties the
        // cursor, so here the result stays in the slot.
        rightClick(stack(ModItems.HEALTH_BALL.get(), 1), stack(ModItems.BANDAGE.get(), 1));
        assertTrue(slot(0).m_150930_(ModItems.BOOSTER_BANDAGE.get()));
        assertTrue(carried().m_41619_());

        // Items with no combination are just swapped, as a normal click does.
        rightClick(stack(ModItems.BANDAGE.get(), 1), stack(ModItems.CLOTH.get(), 1));
        assertTrue(carried().m_150930_(ModItems.CLOTH.get()) && slot(0).m_150930_(ModItems.BANDAGE.get()), "a plain swap");

        ItemStack pro = stack(ModItems.BANDAGE_PRO.get(), 1);
        pro.m_41721_(2);
        // A pro bandage with m_41721_(2) uses one of the three Items.f_42401_ and comes back with
        // m_41773_ at 1. A fresh pro bandage, whose m_41773_ has not been raised, is only swapped,
        // and the cursor ends up with the three items.
        rightClick(pro, stack(Items.f_42401_, 3));
        assertEquals(1, carried().m_41773_());
        assertEquals(2, slot(0).m_41613_());
        rightClick(stack(ModItems.BANDAGE_PRO.get(), 1), stack(Items.f_42401_, 3));
        assertEquals(3, carried().m_41613_(), "a plain swap");
    }

    @Test
    void patchAndShardMakeAnAmethystPatchBothWays() {
        rightClick(stack(ModItems.PATCH.get(), 1), stack(Items.f_151049_, 1));
        assertTrue(carried().m_150930_(ModItems.AMETHYST_PATCH.get()));
        // The reverse order, item on the cursor and patch in the slot, also makes the amethyst
        // patch, this time in slot 0.
        rightClick(stack(Items.f_151049_, 1), stack(ModItems.PATCH.get(), 1));
        assertTrue(slot(0).m_150930_(ModItems.AMETHYST_PATCH.get()));
    }

    ItemStack potion(Potion potion) {
        return PotionUtils.setPotion(new ItemStack(Items.f_42589_), potion);
    }

    @Test
    void emptyInjectionDrawsHealingOrRegenerationPotions() {
        // Strong healing gives instant_health at level 2 and leaves Items.f_42590_ in the slot,
        // and regeneration gives level 1. Poison is not drawn, so those stacks swap.
        rightClick(stack(ModItems.EMPTY_INJECTION.get(), 1), potion(Potions.STRONG_HEALING));
        assertEquals("instant_health", InjectionItem.getEffectName(carried()));
        assertEquals(2, InjectionItem.getLevel(carried()));
        assertTrue(slot(0).m_150930_(Items.f_42590_));

        rightClick(stack(ModItems.EMPTY_INJECTION.get(), 1), potion(Potions.REGENERATION));
        assertEquals("regeneration", InjectionItem.getEffectName(carried()));
        assertEquals(1, InjectionItem.getLevel(carried()));

        rightClick(stack(ModItems.EMPTY_INJECTION.get(), 1), potion(Potions.POISON));
        assertTrue(carried().m_150930_(Items.f_42589_) && slot(0).m_150930_(ModItems.EMPTY_INJECTION.get()), "a plain swap");
    }

    @Test
    void medKitTreatsEveryLimbAndWearsOutOnTheThirdUse() {
        hurt(BodyPart.LEFT_ARM, "mechanical", 2, 100);
        hurt(BodyPart.LEFT_ARM, "fire", 1, 0);
        hurt(BodyPart.LEFT_LEG, "magic", 4, 0);
        ItemStack kit = stack(ModItems.MED_KIT.get(), 1);
        player.m_21008_(InteractionHand.MAIN_HAND, kit);

        // m_41682_ must start the use, as shown by m_6117_, before m_41671_ finishes it.
        kit.m_41682_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        assertTrue(player.m_6117_());
        kit.m_41671_(player.m_9236_(), player);

        // One use clears the left arm's 2 + 1 damage and all its bleeding, but takes only 1 from
        // the leg's 4 magic and gives the leg bandage and regeneration timers.
        assertEquals(0, limb(BodyPart.LEFT_ARM).getTotalBleeding());
        assertEquals(0F, limb(BodyPart.LEFT_ARM).getTotalDamage());
        assertEquals(3F, limb(BodyPart.LEFT_LEG).getDamage(type("magic")));
        assertTrue(BandagedBodyPartData.isBandaged(BodyPart.LEFT_LEG, type("magic")));
        assertTrue(RegenerationBodyPartData.isRegen(BodyPart.LEFT_LEG, type("magic")));
        assertTrue(player.m_21023_(ModWNMEffects.BLOOD_REGEN.get()) && player.m_21023_(ModWNMEffects.PAINKILLER.get()));
        // m_19564_ of the f_19617_ effect is expected to be 1, and the kit's m_41773_ is 1 after
        // the first of its three uses.
        assertEquals(1, player.m_21124_(MobEffects.f_19617_).m_19564_());
        assertEquals(1, kit.m_41773_());

        kit.m_41671_(player.m_9236_(), player);
        kit.m_41671_(player.m_9236_(), player);
        assertTrue(kit.m_41619_());
    }

    @Test
    void painkillerWorksOnTheServerOnly() {
        ItemStack pills = stack(ModItems.PAINKILLER.get(), 2);
        pills.m_41671_(player.m_9236_(), player);
        assertEquals(2400, player.m_21124_(ModWNMEffects.PAINKILLER.get()).m_19557_());
        assertEquals(1, pills.m_41613_());

        // On a Level created with true, the pills give no effect and spend none, so the count
        // stays at 2; on the server, one use gave 2400 ticks and cost one pill.
        Level client = new Level(true);
        ItemStack more = stack(ModItems.PAINKILLER.get(), 2);
        net.minecraft.server.level.ServerPlayer other = new net.minecraft.server.level.ServerPlayer(client);
        more.m_41671_(client, other);
        assertFalse(other.m_21023_(ModWNMEffects.PAINKILLER.get()));
        assertEquals(2, more.m_41613_());
    }

    @Test
    void foodsHealLimbsAndBlood() {
        hurt(BodyPart.TORSO, "magic", 2, 0);
        hurt(BodyPart.TORSO, "mechanical", 2, 0);
        ItemStack soup = stack(ModItems.HEALING_SOUP.get(), 1);
        // m_41671_ returns the same soup stack while uses remain. It heals 1 of the mechanical
        // damage, leaves the magic damage at 2 and gives BLOOD_REGEN for 300 ticks.
        assertEquals(soup, soup.m_41671_(player.m_9236_(), player));
        assertEquals(1F, limb(BodyPart.TORSO).getDamage(type("mechanical")));
        assertEquals(2F, limb(BodyPart.TORSO).getDamage(type("magic")));
        assertEquals(300, player.m_21124_(ModWNMEffects.BLOOD_REGEN.get()).m_19557_());
        // Four more uses make five. The sixth, below, returns an Items.f_42399_ stack and still
        // heals and applies BLOOD_REGEN, which is removed beforehand to show that it is given
        // again.
        for (int use = 2; use < 6; use++) soup.m_41671_(player.m_9236_(), player);
        hurt(BodyPart.TORSO, "fire", 2, 0);
        player.m_21195_(ModWNMEffects.BLOOD_REGEN.get());
        assertTrue(soup.m_41671_(player.m_9236_(), player).m_150930_(Items.f_42399_));
        assertEquals(1F, limb(BodyPart.TORSO).getDamage(type("fire")), "the last use heals too");
        assertTrue(player.m_21023_(ModWNMEffects.BLOOD_REGEN.get()));

        Vitals vitals = player.getCapability(CapabilityProvider.VITALS).orElseThrow();
        vitals.setBloodLoss(1000);
        stack(ModItems.HEALTH_BALL.get(), 1).m_41671_(player.m_9236_(), player);
        // The health ball cuts blood loss by a tenth of getBlood(), against a twentieth for the
        // instant health injection.
        assertEquals(1000 - vitals.getBlood() / 10, vitals.getBloodLoss());

        hurt(BodyPart.HEAD, "drown", 3, 0);
        stack(ModItems.FIZZY_CANDY.get(), 1).m_41671_(player.m_9236_(), player);
        assertEquals(1F, limb(BodyPart.HEAD).getDamage(type("drown")));
    }

    @Test
    void sleepHealsLimbsAndBloodLoss() {
        hurt(BodyPart.TORSO, "mechanical", 4, 0);
        hurt(BodyPart.TORSO, "fire", 2, 0);
        Vitals vitals = player.getCapability(CapabilityProvider.VITALS).orElseThrow();
        // Blood loss starts at four thresholds, each threshold being 5% of getBlood(), rounded.
        int threshold = (int) Math.round(vitals.getBlood() * 0.05);
        vitals.setBloodLoss(threshold * 4);
        player.stopSleepInBed(true, true);
        assertEquals(threshold * 4, vitals.getBloodLoss(), "no night slept");
        // Each stopSleepInBed(false, false) call takes a third off each torso type, 4 to about
        // 2.667 and 2 to about 1.333, and steps blood loss from 4 thresholds to 2, then 1, then 0.
        player.stopSleepInBed(false, false);
        assertEquals(4 - 4 / 3F, limb(BodyPart.TORSO).getDamage(type("mechanical")), 1e-4);
        assertEquals(2 - 2 / 3F, limb(BodyPart.TORSO).getDamage(type("fire")), 1e-4);
        assertEquals(threshold * 2, vitals.getBloodLoss());
        player.stopSleepInBed(false, false);
        assertEquals(threshold, vitals.getBloodLoss());
        player.stopSleepInBed(false, false);
        assertEquals(0, vitals.getBloodLoss());

        hurt(BodyPart.LEFT_LEG, "mechanical", 4, 0);
        float torso = limb(BodyPart.TORSO).getTotalDamage();
        // On this night the left leg goes from 4 to 2, while the torso's total stays what it was.
        player.stopSleepInBed(false, false);
        assertEquals(2F, limb(BodyPart.LEFT_LEG).getTotalDamage(), 1e-4);
        assertEquals(torso, limb(BodyPart.TORSO).getTotalDamage());
    }

    @Test
    void injectionModelVariantAndIngredient() {
        ResourceLocation variant = ResourceLocation.fromNamespaceAndPath("waynewmedicine", "variant");
        var property = ItemProperties.getProperty(ModItems.INJECTION.get(), variant);
        // The waynewmedicine:variant property reads 1 for instant_health, 2 for regeneration and 0
        // for a plain injection; BANDAGE has no such property.
        assertEquals(1F, property.call(InjectionItem.create("instant_health", 2), null, null, 0));
        assertEquals(2F, property.call(InjectionItem.create("regeneration", 1), null, null, 0));
        assertEquals(0F, property.call(stack(ModItems.INJECTION.get(), 1), null, null, 0));

        // JSON without Effect is rejected with a RuntimeException. The parsed ingredient is then
        // written to a buffer and read back.
        InjectionIngredient ingredient = InjectionIngredient.SERIALIZER.parse(JsonParser.parseString("{\"Effect\": \"regeneration\"}").getAsJsonObject());
        assertThrows(RuntimeException.class, () -> InjectionIngredient.SERIALIZER.parse(JsonParser.parseString("{\"Level\": 2}").getAsJsonObject()));
        FriendlyByteBuf buf = new FriendlyByteBuf();
        InjectionIngredient.SERIALIZER.write(buf, ingredient);
        InjectionIngredient received = InjectionIngredient.SERIALIZER.parse(buf);
        // Although the JSON gave no Level, the received ingredient matches regeneration at level 1
        // only, and matches neither another effect nor a plain injection.
        assertTrue(received.test(InjectionItem.create("regeneration", 1)));
        assertFalse(received.test(InjectionItem.create("regeneration", 2)));
        assertFalse(received.test(InjectionItem.create("instant_health", 1)));
        assertFalse(received.test(stack(ModItems.INJECTION.get(), 1)));
        assertNull(ItemProperties.getProperty(ModItems.BANDAGE.get(), variant));
    }
}
