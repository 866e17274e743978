// Stand-in for wnhealth's Vitals capability.
package net.numayeah.wnhealth.capabilities.caps;

import net.minecraftforge.common.ForgeConfigSpec;
import net.numayeah.wnhealth.config.CommonConfigValues;

public class Vitals {
    public static final ForgeConfigSpec.IntValue BLOOD = CommonConfigValues.BLOOD;
    public static final ForgeConfigSpec.DoubleValue BLOOD_MOD = CommonConfigValues.BLOOD_MODIFIER;
    private int bloodLoss;
    private int regenTimer;

    public int getBlood() { return (int) Math.round(BLOOD.get() * BLOOD_MOD.get()); }
    public int getBloodLoss() { return bloodLoss; }
    public void setBloodLoss(int bloodLoss) { this.bloodLoss = Math.max(0, Math.min(bloodLoss, getBlood())); }
    public void addBloodLoss(int amount) { setBloodLoss(bloodLoss + amount); }

    public boolean tickRegenTimer() { return (regenTimer = (regenTimer + 1) % 20) == 0; }
}
