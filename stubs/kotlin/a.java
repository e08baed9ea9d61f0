/*
 * Stand-in for Kotlin's lazy under its shrunk name: a(initializer) hands on to kotlin.LazyKt.lazy
 * and returns the result as a LazyValue, computed once on the first getValue. The LazyValue is
 * the one of the initializer's class loader: a host such as Robolectric loads package kotlin.
 * outside its sandbox, where unnamed.LazyValue would be another class than its caller's.
 */
package kotlin;

import java.lang.reflect.Proxy;

import kotlin.jvm.functions.Function0;

public final class a {
    @SuppressWarnings("unchecked")
    public static <T> T a(Function0 initializer) {
        final Lazy lazy = LazyKt.lazy(initializer);
        ClassLoader loader = initializer.getClass().getClassLoader();
        try {
            Class<?> type = Class.forName("unnamed.LazyValue", false, loader);
            return (T) Proxy.newProxyInstance(loader, new Class<?>[] {type},
                    (proxy, method, args) -> method.getDeclaringClass() == type ? lazy.getValue() : method.invoke(lazy, args));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
