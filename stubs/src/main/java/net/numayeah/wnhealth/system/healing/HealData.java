// Stand-in for wnhealth's HealData.
package net.numayeah.wnhealth.system.healing;

public record HealData(float heal) {}
