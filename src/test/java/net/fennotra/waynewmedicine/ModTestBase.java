package net.fennotra.waynewmedicine;

import java.util.Arrays;

import net.fennotra.waynewmedicine.overrides.BandagedBodyPartData;
import net.fennotra.waynewmedicine.overrides.RegenerationBodyPartData;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import net.numayeah.wnhealth.capabilities.caps.limbs.LimbObject;
import net.numayeah.wnhealth.network.packages.ModPackages;
import net.numayeah.wnhealth.screen.health.HealthScreen;
import net.numayeah.wnhealth.screen.health.buttons.HealthScreenElement;
import net.numayeah.wnhealth.system.bodypart.BodyPart;
import net.numayeah.wnhealth.system.damage.DamageType;

import org.junit.jupiter.api.BeforeEach;

/** Loads the mod through the stand-in host once, and gives each test a fresh player that is both sides' player. */
abstract class ModTestBase {
    static {
        // Runs once, when the class is first initialised, so every test shares one loaded mod.
        ModLoader.load();
    }

    protected ServerPlayer player;

    @BeforeEach
    void newPlayer() {
        player = new ServerPlayer(new Level(false));
        // The client's player is the same object, so client code and server code read one set of
        // limbs.
        Minecraft.m_91087_().f_91074_ = player;
        // Bandage and regeneration state is reached through static calls keyed by body part alone,
        // so it is cleared before each test; the loop ticks until no part regenerates.
        for (BodyPart part : BodyPart.values()) {
            for (DamageType type : DamageType.list) BandagedBodyPartData.removeBandage(part, type);
            sync(part);
        }
        while (Arrays.stream(BodyPart.values()).anyMatch(RegenerationBodyPartData::isRegen)) RegenerationBodyPartData.tick();
    }

    static DamageType type(String name) {
        return DamageType.byName(name);
    }

    LimbObject limb(BodyPart part) {
        return part.getLimb(player);
    }

    /** Sends the server's limb to the client copy, as the health mod does after a change. */
    void sync(BodyPart part) {
        ModPackages.syncLimb(limb(part), player);
    }

    ItemStack carried() {
        return player.f_36096_.m_142621_();
    }

    /**
     * Damage goes in first, then bleeding of the same type, then a sync so the client copy sees
     * both.
     */
    void hurt(BodyPart part, String type, float damage, int bleeding) {
        limb(part).addDamage(damage, type(type));
        limb(part).setBleeding(type(type), bleeding);
        sync(part);
    }

    static void clientTicks(int gameTicks) {
        for (int i = 0; i < gameTicks; i++) {
            // Each game tick is a START event followed by an END event.
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    /** Opens the health screen with the stack on its cursor, expands the part and clicks its damage type row. */
    HealthScreen applyOnScreen(ItemStack carried, BodyPart part, DamageType type) {
        HealthScreen screen = HealthScreen.open(player, carried);
        screen.render(new GuiGraphics(), 0, 0, 0);
        click(screen, screen.getElement(part));
        click(screen, screen.getElement(part, type));
        return screen;
    }

    /** Clicks a row of the open screen; the health mod acts on the click when it next renders. */
    static void click(HealthScreen screen, HealthScreenElement row) {
        // Clicks one pixel inside the row's top-left corner, with the left button (0).
        screen.m_6375_(row.m_252754_() + 1, row.m_252907_() + 1, 0);
        screen.render(new GuiGraphics(), 0, 0, 0);
    }
}
