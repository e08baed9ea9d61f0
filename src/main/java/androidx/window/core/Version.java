/*
 * Represents a version as major, minor and patch numbers plus a pre-release label, and exposes a
 * shared 0.1.0 constant. Ordering uses the BigInteger held in the bigInteger field. Equality and
 * hashing use only the three numbers. toString renders the dotted form with an optional dash
 * suffix.
 */
package androidx.window.core;

import java.math.BigInteger;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.EncoderUtils;
import unnamed.StringUtils;

public final class Version implements Comparable
{
    public static final Version VERSION_0_1_0;
    public final int major;
    public final Lazy<BigInteger> bigInteger;
    public final int minor;
    public final String preRelease;
    public final int patch;
    
    public Version(final int major, final int minor, final int patch, final String preRelease) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.preRelease = preRelease;
        this.bigInteger = LazyKt.lazy(new Version$bigInteger$2(this));
    }
    
    static {
        new Version(0, 0, 0, "");
        VERSION_0_1_0 = new Version(0, 1, 0, "");
        new Version(1, 0, 0, "");
    }
    
    @Override
    public int compareTo(final Object o) {
        // A non-Version argument throws ClassCastException; the result is the sign of comparing
        // the two BigInteger values.
        final Version version = (Version)o;
        return this.bigInteger.getValue().compareTo(version.bigInteger.getValue());
    }
    
    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof Version)) {
            return false;
        }
        final Version version = (Version)o;
        // The pre-release label is ignored, so 1.0.0 and 1.0.0-beta are equal.
        return this.major == version.major && this.minor == version.minor && this.patch == version.patch;
    }
    
    @Override
    public int hashCode() {
        // For 0.1.0: (527 + 0) * 31 + 1 = 16338, then 16338 * 31 + 0 = 506478.
        return ((527 + this.major) * 31 + this.minor) * 31 + this.patch;
    }
    
    @Override
    public String toString() {
        final String preRelease = this.preRelease;
        // An empty label adds nothing, while the label rc1 yields the suffix -rc1.
        final String string = (!StringUtils.isEmpty(preRelease)) ? ("-" + preRelease) : "";
        return EncoderUtils.appendAndToString(new StringBuilder().append(this.major).append('.').append(this.minor).append('.'), this.patch, string);
    }
}
