// Stand-in for wnhealth's DamageType.
package net.numayeah.wnhealth.system.damage;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public final class DamageType {
    public static final List<DamageType> list = new ArrayList<>();

    static {
        for (String name : new String[] {"bleed_making", "starve", "mechanical", "magic", "explosion", "drown", "fire", "freeze", "lightning"})
            new DamageType(name, name.matches("bleed_making|mechanical|explosion"));
    }

    private final String name;
    private final boolean bleeds;

    private DamageType(String name, boolean bleeds) {
        this.name = name;
        this.bleeds = bleeds;
        list.add(this);
    }

    public String name() { return name; }
    public boolean bleeds() { return bleeds; }
    public ResourceLocation iconLocation() { return new ResourceLocation("wnhealth:textures/gui/damage_types/" + name + ".png"); }

    public static DamageType byName(String name) {
        for (DamageType type : list) if (type.name.equals(name)) return type;
        return null;
    }

    public static DamageType byDamageID(String id) { return byName(id); }
}
