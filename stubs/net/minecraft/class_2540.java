// Stand-in for the game's PacketByteBuf (Minecraft 1.21.4, the host): var-ints, var-longs and strings in a byte buffer.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Objects;

public class class_2540 {
    private byte[] data = new byte[32];
    private int size;
    private int read;

    private void put(int b) {
        if (size == data.length) data = Arrays.copyOf(data, size * 2);
        data[size++] = (byte) b;
    }

    private byte get() { return data[Objects.checkIndex(read++, size)]; }

    public class_2540 method_10804(int value) { return method_10791(value & 0xFFFFFFFFL); }
    /**
     * No five-byte limit; the game throws on a var-int that is too long.
     */
    public int method_10816() { return (int) method_10792(); }

    // Seven bits a byte, low bits first; the top bit says more follow
    public class_2540 method_10791(long value) {
        while ((value & ~0x7FL) != 0) {
            put((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        put((int) value);
        return this;
    }

    public long method_10792() {
        long value = 0;
        int shift = 0;
        byte b;
        do {
            b = get();
            value |= (long) (b & 0x7F) << shift;
            shift += 7;
        } while (b < 0);
        return value;
    }

    public class_2540 method_10814(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        for (byte b : bytes) put(b);
        return this;
    }

    /**
     * No length limit here; the game rejects strings over 32767 characters.
     */
    public String method_19772() {
        byte[] bytes = new byte[method_10816()];
        for (int i = 0; i < bytes.length; i++) bytes[i] = get();
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
