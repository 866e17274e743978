// Stand-in for wnhealth's CapabilityProvider.
package net.numayeah.wnhealth.capabilities;

import net.minecraftforge.common.capabilities.Capability;
import net.numayeah.wnhealth.capabilities.caps.*;

public class CapabilityProvider {
    public static final Capability<Body> BODY = new Capability<>("wnhealth:body", entity -> new Body());
    public static final Capability<Vitals> VITALS = new Capability<>("wnhealth:vitals", entity -> new Vitals());
}
