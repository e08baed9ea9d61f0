/*
 * Stand-in for a fragment class of the fragment library.
 */
package androidx.fragment.app;

public class b {
}
