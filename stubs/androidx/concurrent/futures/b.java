/*
 * Stand-in for the futures library's completer; field a is its tag.
 */
package androidx.concurrent.futures;

public final class b {
    public Object a;
}
