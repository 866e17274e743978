// Stand-in for Minecraft 1.20.1's numeric NBT tags (stubs/): one class for the byte, int and double tags, told apart by id.
package net.minecraft.nbt;

public final class NumericTag implements Tag {
    private final byte id;
    private final Number data;

    private NumericTag(byte id, Number data) {
        this.id = id;
        this.data = data;
    }

    public static NumericTag of(byte id, double value) {
        return new NumericTag(id, id == TAG_INT ? (Number) (int) value : id == TAG_BYTE ? (Number) (byte) value : (Number) value);
    }

    public Number getAsNumber() { return data; }
    public int getAsInt() { return data.intValue(); }
    public double getAsDouble() { return data.doubleValue(); }
    @Override public byte m_7060_() { return id; }
    @Override public Tag m_6426_() { return this; }
    @Override public boolean equals(Object o) { return o instanceof NumericTag n && id == n.id && data.equals(n.data); }
    @Override public int hashCode() { return data.hashCode(); }
}
