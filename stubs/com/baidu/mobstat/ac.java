/*
 * Stand-in for the analytics SDK's fixed-width bit array (shrunk name ac). Bit 0 is the high bit
 * of byte 0.
 */
package com.baidu.mobstat;

public class ac {
    private final boolean[] bits;

    public ac(int width) {
        bits = new boolean[width];
    }

    // Starting pattern: alternating bits, 1 first (0xAA in every byte).
    public void e() {
        for (int i = 0; i < bits.length; i++) {
            bits[i] = i % 2 == 0;
        }
    }

    public byte[] d() {
        byte[] out = new byte[(bits.length + 7) / 8];
        for (int i = 0; i < bits.length; i++) {
            if (bits[i]) {
                out[i / 8] |= (byte) (0x80 >>> (i % 8));
            }
        }
        return out;
    }

    public ac g(int from, int to) {
        ac part = new ac(to - from);
        System.arraycopy(bits, from, part.bits, 0, to - from);
        return part;
    }

    public void b(int index, boolean bit) {
        bits[index] = bit;
    }

    public boolean i(int index) {
        return bits[index];
    }

    // Bits past the other array's width count as 0.
    private boolean other(ac o, int index) {
        return index < o.bits.length && o.bits[index];
    }

    public void c(ac o) {
        for (int i = 0; i < bits.length; i++) bits[i] = bits[i] & other(o, i);
    }

    public void h(ac o) {
        for (int i = 0; i < bits.length; i++) bits[i] = bits[i] | other(o, i);
    }

    public void l(ac o) {
        for (int i = 0; i < bits.length; i++) bits[i] = bits[i] ^ other(o, i);
    }

    public void f(ac o) {
        for (int i = 0; i < bits.length; i++) bits[i] = bits[i] & !other(o, i);
    }
}
