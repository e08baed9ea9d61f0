/*
 * Holds a completer weakly, so a future does not keep it alive.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class CompleterRef {
    public final WeakReference<androidx.concurrent.futures.b> reference;

    public CompleterRef(androidx.concurrent.futures.b completer) {
        this.reference = new WeakReference<androidx.concurrent.futures.b>(completer);
    }
}
