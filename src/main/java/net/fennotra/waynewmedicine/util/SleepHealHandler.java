package net.fennotra.waynewmedicine.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.numayeah.wnhealth.capabilities.CapabilityProvider;
import net.numayeah.wnhealth.capabilities.caps.Body;
import net.numayeah.wnhealth.capabilities.caps.Vitals;
import net.numayeah.wnhealth.capabilities.caps.limbs.LimbObject;
import net.numayeah.wnhealth.network.packages.ModPackages;
import net.numayeah.wnhealth.network.packages.s2c.PartInfoSyncS2C;
import net.numayeah.wnhealth.network.packages.s2c.VitalsS2C;
import net.numayeah.wnhealth.system.damage.DamageType;

/**
 * Heals limbs and blood loss after a player wakes up from bed.
 *
 * <p>Limb healing: if the player has no broken limbs, removes a fraction of
 * total damage from every damaged limb. If the player has broken limbs,
 * only those limbs are healed (50% of max health).
 *
 * <p>Blood loss: removes 50% of current blood loss each wake-up, but not
 * below 5% of the maximum. Once blood loss is at or below 5%, it resets to 0.
 */
public class SleepHealHandler {

    @SubscribeEvent
    public void onWakeUp(PlayerWakeUpEvent event) {
        // Client-side wake-ups are ignored so healing runs once, on the server.
        if (event.getEntity().m_9236_().m_5776_()) return;
        // Returns when updateLevel() is true, so only wake-ups with that flag false heal.
        if (event.updateLevel()) return;

        ServerPlayer player = (ServerPlayer) event.getEntity();

        player.getCapability(CapabilityProvider.BODY).ifPresent(body -> {
            healLimbsAfterSleep(player, body);
        });

        player.getCapability(CapabilityProvider.VITALS).ifPresent(vitals -> {
            healBloodAfterSleep(player, vitals);
        });
    }

    private void healLimbsAfterSleep(ServerPlayer player, Body body) {
        // Iterates over a copy so limb changes during healing cannot disturb the loop.
        List<LimbObject> limbs = new ArrayList<>(body.getLimbs());
        boolean hasBrokenLimbs = limbs.stream().anyMatch(LimbObject::isDead);

        for (LimbObject limb : limbs) {
            float totalDamage = limb.getTotalDamage();
            if (totalDamage <= 0) continue;

            float totalToRemove;
            if (hasBrokenLimbs) {
                // broken limbs present — only heal the broken ones
                if (!limb.isDead()) continue;
                // broken limb regenerates to 50% of max health
                totalToRemove = limb.getMaxHealth() * 0.5f;
            } else {
                // no broken limbs — remove a fraction of total damage
                totalToRemove = totalDamage / 3f;
                // Below 3 total damage a third is under 1 point, so the whole damage is removed
                // instead; e.g. 2.4 damage clears fully, 9 removes 3.
                if (totalToRemove < 1f) totalToRemove = totalDamage;
            }

            // distribute proportionally
            for (DamageType type : new ArrayList<>(DamageType.list)) {
                float dmg = limb.getDamage(type);
                if (dmg <= 0) continue;
                // Each type loses its share of the removal; e.g. 6 fire and 3 magic with 3 to
                // remove gives 2 and 1.
                float remove = (dmg / totalDamage) * totalToRemove;
                limb.addDamage(-remove, type);
            }

            // Sent for every damaged limb processed, after all its types are adjusted.
            ModPackages.sendToPlayer(new PartInfoSyncS2C(
                limb.getDamageList(), limb.getBleedingList(),
                limb.getAbsorption(), limb.bodyPart
            ), player);
        }
    }

    private void healBloodAfterSleep(ServerPlayer player, Vitals vitals) {
        int currentLoss = vitals.getBloodLoss();

        if (currentLoss <= 0) return;

        int maxBlood = (int) Math.round(Vitals.BLOOD.get() * Vitals.BLOOD_MOD.get());
        // E.g. maxBlood 5000 gives threshold 250; a loss of 600 becomes 300, then 250, then 0.
        int threshold = (int) Math.round(maxBlood * 0.05);

        int newLoss;
        if (currentLoss <= threshold) {
            // at or below 5% — reset
            newLoss = 0;
        } else {
            // remove 50% of current loss
            newLoss = currentLoss - (int) Math.round(currentLoss * 0.5);
            // The halving never lands below 5%, so a loss just above the threshold takes two
            // wake-ups to clear.
            if (newLoss <= threshold) {
                // clamp to the threshold; the next wake-up resets it
                newLoss = threshold;
            }
        }

        vitals.setBloodLoss(newLoss);
        ModPackages.sendToPlayer(new VitalsS2C(
            newLoss, VitalsS2C.PacketType.BLOOD_LOSS
        ), player);
    }
}
