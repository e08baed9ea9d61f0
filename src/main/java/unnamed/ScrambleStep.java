/*
 * One step of StylusTextInputHandler.mixBytes: derives 40 bits from the buffer, and says which
 * bits of the state (offset, length) to combine them with, and how (mode).
 */
package unnamed;

import com.baidu.mobstat.ac;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ScrambleStep {
    public final int offset;
    public final int length;
    public final int mode;

    public ScrambleStep(int offset, int length, int mode) {
        this.offset = offset;
        this.length = length;
        this.mode = mode;
    }

    // The first 40 bits of the SHA-256 of bytes[0, end).
    public ac derive(int end, byte[] bytes) {
        byte[] hash;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(bytes, 0, end);
            hash = digest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        ac bits = new ac(40);
        for (int i = 0; i < 40; i++) {
            bits.b(i, ((hash[i / 8] >> (7 - i % 8)) & 1) != 0);
        }
        return bits;
    }
}
