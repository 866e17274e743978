// Stand-in for Minecraft 1.20.1's NBT Tag (stubs/): a typed value that can be copied (FriendlyByteBuf writes it).
package net.minecraft.nbt;

public interface Tag {
    byte TAG_BYTE = 1, TAG_INT = 3, TAG_DOUBLE = 6, TAG_STRING = 8, TAG_COMPOUND = 10;

    byte m_7060_();
    Tag m_6426_();
}
