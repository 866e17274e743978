// Stand-in for Minecraft 1.20.1's CompoundTag (stubs/): a map of named tags.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

public class CompoundTag implements Tag {
    /**
     * Keeps insertion order, so m_128431_ and FriendlyByteBuf list keys as they were added;
     * Minecraft's CompoundTag uses a HashMap with no set order.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Nullable public Tag m_128365_(String key, Tag value) { return tags.put(key, value); }
    @Nullable public Tag m_128423_(String key) { return tags.get(key); }
    public Set<String> m_128431_() { return tags.keySet(); }
    public void m_128359_(String key, String value) { tags.put(key, StringTag.valueOf(value)); }
    public void m_128405_(String key, int value) { tags.put(key, NumericTag.of(TAG_INT, value)); }
    public void m_128347_(String key, double value) { tags.put(key, NumericTag.of(TAG_DOUBLE, value)); }
    public void m_128379_(String key, boolean value) { tags.put(key, NumericTag.of(TAG_BYTE, value ? 1 : 0)); }
    public int m_128451_(String key) { return tags.get(key) instanceof NumericTag n ? n.getAsInt() : 0; }
    public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.getAsString() : ""; }
    @Override public byte m_7060_() { return TAG_COMPOUND; }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && tags.equals(c.tags); }
    @Override public int hashCode() { return tags.hashCode(); }
}
