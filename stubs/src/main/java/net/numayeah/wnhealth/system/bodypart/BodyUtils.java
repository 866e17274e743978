// Stand-in for wnhealth's BodyUtils: the player's death by body or blood.
package net.numayeah.wnhealth.system.bodypart;

import net.minecraft.world.entity.player.Player;
import net.numayeah.wnhealth.capabilities.CapabilityProvider;
import net.numayeah.wnhealth.capabilities.caps.Vitals;

public class BodyUtils {
    public static boolean isPlayerDead(Player player) {
        Vitals vitals = player.getCapability(CapabilityProvider.VITALS).orElseThrow();
        boolean dead = BodyPart.HEAD.getLimb(player).isDead() || BodyPart.TORSO.getLimb(player).isDead() || vitals.getBloodLoss() >= vitals.getBlood();
        if (dead && player.m_21223_() > 0) player.m_21153_(0);
        return dead;
    }
}
