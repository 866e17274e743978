// Stand-in for wnhealth's HudOverlay (the mixin needs only the class).
package net.numayeah.wnhealth.hud;

public class HudOverlay {
}
