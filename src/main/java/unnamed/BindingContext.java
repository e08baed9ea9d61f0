/*
 * What a BoundServiceConnection shares: the context, the cache that binds and unbinds on it, a
 * handler for the bind timeout message, the lock and the timeout delay.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;

import java.util.concurrent.Executor;

public final class BindingContext {
    public final Context context;
    public final ServiceCache cache;
    public final Handler handler;
    public final Object lock;
    public final long delay;

    public BindingContext(Context context, Handler handler, long delay) {
        this.context = context;
        this.cache = new ServiceCache();
        this.handler = handler;
        this.lock = new Object();
        this.delay = delay;
    }

    /*
     * Binds and unbinds services on a given context.
     */
    public static final class ServiceCache {
        public boolean bindService(Context context, String tag, Intent intent, ServiceConnection connection, Executor executor) {
            return context.bindService(intent, Context.BIND_AUTO_CREATE, executor, connection);
        }

        public void unbindService(Context context, ServiceConnection connection) {
            context.unbindService(connection);
        }
    }
}
