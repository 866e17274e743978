/*
 * Maps each damage type's name to one private-use character and wraps that character in a chat
 * component styled with the ICON_FONT location, so a type renders as a single glyph.
 */
package net.fennotra.waynewmedicine.util;

import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.numayeah.wnhealth.system.damage.DamageType;

public class DamageTypeGlyphs {
    public static final ResourceLocation ICON_FONT =
        ResourceLocation.fromNamespaceAndPath("waynewmedicine", "damage_icons");

    private static final Map<String, Character> GLYPHS = Map.of(
        "bleed_making", '\uE000',
        "starve",       '\uE001',
        "mechanical",   '\uE002',
        "magic",        '\uE003',
        "explosion",    '\uE004',
        "drown",        '\uE005',
        "fire",         '\uE006',
        "freeze",       '\uE007',
        "lightning",    '\uE008'
    );

    public static char glyphFor(DamageType type) {
        return GLYPHS.getOrDefault(type.name(), '\uE000');
    }

    public static MutableComponent iconFor(DamageType type) {
        return Component.m_237113_(String.valueOf(glyphFor(type)))
                        .m_130948_(Style.f_131099_.m_131150_(ICON_FONT));
    }
}
