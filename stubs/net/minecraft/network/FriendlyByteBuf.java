// Stand-in of the game for ModMenu, not its code.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public void writeInt(int value) { source.writeInt(value); }
    public int readInt() { return source.readInt(); }

    public void writeUUID(UUID id) {
        source.writeLong(id.getMostSignificantBits());
        source.writeLong(id.getLeastSignificantBits());
    }

    public UUID readUUID() { return new UUID(source.readLong(), source.readLong()); }

    /**
     * Writes a plain 4-byte length where the game writes a VarInt.
     */
    public void writeUtf(String text, int maxLength) {
        if (text.length() > maxLength) {
            throw new IllegalArgumentException("String too big (was " + text.length() + " characters, max " + maxLength + ")");
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        source.writeInt(bytes.length);
        source.writeBytes(bytes);
    }

    /**
     * Ignores maxLength, where the game rejects an over-long string while reading.
     */
    public String readUtf(int maxLength) {
        return source.readCharSequence(source.readInt(), StandardCharsets.UTF_8).toString();
    }
}
