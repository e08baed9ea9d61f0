/*
 * Future whose toString shows pendingToString() while it is not done.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public class AbstractFuture extends CompletableFuture<Object> {
    public String pendingToString() {
        return "";
    }

    @Override
    public String toString() {
        if (isDone()) {
            return super.toString();
        }
        return getClass().getName() + "@" + Integer.toHexString(hashCode()) + "[status=PENDING, info=[" + pendingToString() + "]]";
    }
}
