// Stand-in for Minecraft 1.20.1's StringTag (stubs/).
package net.minecraft.nbt;

public final class StringTag implements Tag {
    private final String data;

    /**
     * No null check here; Minecraft's StringTag rejects a null string.
     */
    private StringTag(String data) { this.data = data; }

    public static StringTag valueOf(String data) { return new StringTag(data); }
    public String getAsString() { return data; }
    @Override public byte m_7060_() { return TAG_STRING; }
    @Override public Tag m_6426_() { return this; }
    @Override public boolean equals(Object o) { return o instanceof StringTag s && data.equals(s.data); }
    @Override public int hashCode() { return data.hashCode(); }
}
