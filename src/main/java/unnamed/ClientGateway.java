/*
 * A client of a remote service, reached through the service's IBinder; q() gives its
 * ServiceProxy.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.common.internal.a;

public class ClientGateway extends a {
    public final ServiceProxy service;

    public ClientGateway(IBinder binder) {
        this.service = new ServiceProxy(binder);
    }

    @Override
    public Object q() {
        return service;
    }
}
