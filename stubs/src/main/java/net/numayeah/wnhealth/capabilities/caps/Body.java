// Stand-in for wnhealth's Body capability.
package net.numayeah.wnhealth.capabilities.caps;

import java.util.*;
import net.numayeah.wnhealth.capabilities.caps.limbs.LimbObject;
import net.numayeah.wnhealth.system.bodypart.BodyPart;

public class Body {
    private final Map<BodyPart, LimbObject> limbs = new EnumMap<>(BodyPart.class);

    public Body() {
        for (BodyPart part : BodyPart.values()) limbs.put(part, new LimbObject(part));
    }

    public LimbObject getLimb(BodyPart part) { return limbs.get(part); }
    public Collection<LimbObject> getLimbs() { return limbs.values(); }
}
