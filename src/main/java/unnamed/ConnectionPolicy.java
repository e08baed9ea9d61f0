/*
 * Names the service to bind by action and package; resolve builds the Intent for it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class ConnectionPolicy {
    public final String action;
    public final String packageName;

    public ConnectionPolicy(String action, String packageName) {
        this.action = action;
        this.packageName = packageName;
    }

    public Intent resolve(Context context) {
        return new Intent(action).setPackage(packageName);
    }
}
