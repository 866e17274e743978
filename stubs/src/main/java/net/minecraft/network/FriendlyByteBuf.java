// Stand-in for Minecraft 1.20.1's FriendlyByteBuf (stubs/): a plain growable byte buffer; items go as name, count and tag.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int readerIndex, writerIndex;

    public FriendlyByteBuf writeByte(int value) {
        if (writerIndex == data.length) data = Arrays.copyOf(data, data.length * 2);
        data[writerIndex++] = (byte) value;
        return this;
    }

    public byte readByte() {
        if (readerIndex == writerIndex) throw new IndexOutOfBoundsException("no byte left to read");
        return data[readerIndex++];
    }

    public FriendlyByteBuf writeBoolean(boolean value) { return writeByte(value ? 1 : 0); }
    public boolean readBoolean() { return readByte() != 0; }

    public FriendlyByteBuf writeInt(int value) {
        for (int shift = 24; shift >= 0; shift -= 8) writeByte(value >> shift);
        return this;
    }

    public int readInt() {
        int v = 0;
        for (int i = 0; i < 4; i++) v = v << 8 | readByte() & 0xFF;
        return v;
    }

    public FriendlyByteBuf writeFloat(float value) { return writeInt(Float.floatToIntBits(value)); }
    public float readFloat() { return Float.intBitsToFloat(readInt()); }

    public FriendlyByteBuf writeDouble(double value) {
        long bits = Double.doubleToLongBits(value);
        writeInt((int) (bits >> 32));
        return writeInt((int) bits);
    }

    public double readDouble() { return Double.longBitsToDouble((long) readInt() << 32 | readInt() & 0xFFFFFFFFL); }

    /**
     * Writes the length as a four-byte int with no maximum; Minecraft writes a VarInt and rejects
     * strings over 32767 characters.
     */
    public FriendlyByteBuf m_130070_(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        for (byte b : bytes) writeByte(b);
        return this;
    }

    public String m_130277_() {
        byte[] bytes = new byte[readInt()];
        for (int i = 0; i < bytes.length; i++) bytes[i] = readByte();
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf m_130068_(Enum<?> value) { return writeInt(value.ordinal()); }
    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[readInt()]; }

    public FriendlyByteBuf m_130055_(ItemStack stack) {
        writeBoolean(!stack.m_41619_());
        if (stack.m_41619_()) return this;
        // Sends the item by its registry name as text; Minecraft writes the item's numeric
        // registry id as a VarInt.
        m_130070_(ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString());
        writeByte(stack.m_41613_());
        writeBoolean(stack.m_41783_() != null);
        if (stack.m_41783_() != null) writeTag(stack.m_41783_());
        return this;
    }

    public ItemStack m_130267_() {
        if (!readBoolean()) return ItemStack.EMPTY;
        ResourceLocation id = new ResourceLocation(m_130277_());
        int count = readByte();
        return new ItemStack(ForgeRegistries.ITEMS.getValue(id), count, readBoolean() ? (CompoundTag) readTag() : null);
    }

    /**
     * Writes every numeric tag as a double and rebuilds it by id on read, unlike Minecraft's NBT,
     * which writes each type at its own width.
     */
    private void writeTag(Tag tag) {
        writeByte(tag.m_7060_());
        if (tag instanceof CompoundTag c) {
            writeInt(c.m_128431_().size());
            for (String key : c.m_128431_()) {
                m_130070_(key);
                writeTag(c.m_128423_(key));
            }
        } else if (tag instanceof StringTag s) m_130070_(s.getAsString());
        else writeDouble(((NumericTag) tag).getAsDouble());
    }

    private Tag readTag() {
        byte id = readByte();
        if (id == Tag.TAG_STRING) return StringTag.valueOf(m_130277_());
        if (id != Tag.TAG_COMPOUND) return NumericTag.of(id, readDouble());
        CompoundTag c = new CompoundTag();
        for (int n = readInt(); n > 0; n--) c.m_128365_(m_130277_(), readTag());
        return c;
    }
}
