/*
 * Stand-in for Kotlin's lazy under its shrunk name: a(initializer) hands on to kotlin.LazyKt.lazy
 * and returns the result as a LazyValue, computed once on the first getValue.
 */
package kotlin;

import kotlin.jvm.functions.Function0;
import unnamed.LazyValue;

public final class a {
    public static LazyValue a(Function0 initializer) {
        final Lazy lazy = LazyKt.lazy(initializer);
        return lazy::getValue;
    }
}
