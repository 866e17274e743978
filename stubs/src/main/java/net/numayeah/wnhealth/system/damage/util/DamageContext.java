// Stand-in for wnhealth's DamageContext.
package net.numayeah.wnhealth.system.damage.util;

import net.minecraft.world.entity.player.Player;
import net.numayeah.wnhealth.system.damage.DamageType;

public record DamageContext(Player player, DamageType damageType, float amount) {
}
