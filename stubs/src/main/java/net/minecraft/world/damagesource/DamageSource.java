// Stand-in for Minecraft 1.20.1's DamageSource (stubs/): a message id (the damage type's name).
package net.minecraft.world.damagesource;

public class DamageSource {
    private final String msgId;

    public DamageSource(String msgId) { this.msgId = msgId; }

    public String m_19385_() { return msgId; }
}
