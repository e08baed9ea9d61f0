/*
 * Initializer of Version.bigInteger: packs major, minor and patch into one BigInteger, 32 bits
 * each, so that comparing the numbers orders the versions (1.10.0 > 1.2.3).
 */
package androidx.window.core;

import java.math.BigInteger;

import kotlin.jvm.functions.Function0;

public final class Version$bigInteger$2 implements Function0<BigInteger> {
    public final Version version;

    public Version$bigInteger$2(Version version) {
        this.version = version;
    }

    @Override
    public BigInteger invoke() {
        return BigInteger.valueOf(version.major).shiftLeft(32)
                .or(BigInteger.valueOf(version.minor)).shiftLeft(32)
                .or(BigInteger.valueOf(version.patch));
    }
}
