// Stand-in for wnhealth's BodyPart.
package net.numayeah.wnhealth.system.bodypart;

import net.minecraft.world.entity.player.Player;
import net.numayeah.wnhealth.capabilities.CapabilityProvider;
import net.numayeah.wnhealth.capabilities.caps.limbs.LimbObject;
import net.numayeah.wnhealth.client.caps.bodyparts.BodyPartData;

public enum BodyPart {
    HEAD(4), TORSO(8), LEFT_ARM(4), RIGHT_ARM(4), LEFT_LEG(4), RIGHT_LEG(4);

    private final float maxHealth;

    BodyPart(float maxHealth) { this.maxHealth = maxHealth; }

    public String getDisplayName() { return name().charAt(0) + name().substring(1).toLowerCase().replace('_', ' '); }
    public float getMaxHealth() { return maxHealth; }

    public LimbObject getLimb(Player player) { return player.getCapability(CapabilityProvider.BODY).orElseThrow().getLimb(this); }

    public BodyPartData getInstance() { return BodyPartData.get(this); }
}
