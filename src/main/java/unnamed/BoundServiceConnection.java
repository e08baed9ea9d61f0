/*
 * Binds to a service through a shared BindingContext and passes each connection callback on to
 * every ServiceConnection stored in the connections map. bind sets the state to binding and, on
 * API 31 and up, relaxes StrictMode's unsafe-intent check for the duration of the call. It then
 * asks the context's cache to bind, and on success posts a delayed message 1. onServiceConnected
 * and onServiceDisconnected cancel that message under the context lock, record the binder and
 * component, notify the listeners and then settle the state.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class BoundServiceConnection implements ServiceConnection {
    public final BindingContext bindingContext;
    public final ConnectionPolicy connectionPolicy;
    /**
     * Values are cast to ServiceConnection on every callback and are iterated while
     * bindingContext.lock is held.
     */
    public final HashMap connections;
    // 1 = connected, 2 = disconnected, 3 = binding
    public int connectionState;
    public boolean bound;
    public IBinder binder;
    public ComponentName componentName;

    public BoundServiceConnection(BindingContext bindingContext, ConnectionPolicy connectionPolicy) {
        this.connections = new HashMap();
        // Starts as disconnected (2) until bind is called.
        this.connectionState = 2;
        this.bindingContext = bindingContext;
        this.connectionPolicy = connectionPolicy;
    }

    public final void bind(String str, Executor executor) {
        this.connectionState = 3;
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        // permitUnsafeIntentLaunch is only available from API 31, hence the guard; the saved
        // policy is restored in the finally block on every path.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder(vmPolicy).permitUnsafeIntentLaunch().build());
        }

        try {
            BindingContext binding = this.bindingContext;
            Context context = binding.context;
            this.bound = binding.cache.bindService(context, str, this.connectionPolicy.resolve(context), this, executor);
            if(this.bound) {
                // The message carries connectionPolicy as its object, so removeMessages(1,
                // connectionPolicy) in the callbacks cancels exactly this pending message if the
                // service connects or disconnects first.
                Message message = this.bindingContext.handler.obtainMessage(1, this.connectionPolicy);
                this.bindingContext.handler.sendMessageDelayed(message, this.bindingContext.delay);
            }
            else {
                this.connectionState = 2;
                // After a failed bind the connection is still unbound through the cache; an
                // IllegalArgumentException from that call is swallowed, so this path always ends
                // with state 2.
                try {
                    BindingContext unbinding = this.bindingContext;
                    unbinding.cache.unbindService(unbinding.context, this);
                }
                catch(IllegalArgumentException ignored) {
                }
            }
        }
        finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    @Override
    public final void onBindingDied(ComponentName name) {
        // A dead binding is handled like a disconnect: the binder is cleared, the listeners are
        // told and the state returns to 2.
        this.onServiceDisconnected(name);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized(this.bindingContext.lock) {
            this.bindingContext.handler.removeMessages(1, this.connectionPolicy);
            this.binder = iBinder;
            this.componentName = componentName;

            for(Object connection: this.connections.values()) {
                ((ServiceConnection)connection).onServiceConnected(componentName, iBinder);
            }

            // State becomes 1 only after every listener has been notified, and all of it happens
            // while the lock is held.
            this.connectionState = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized(this.bindingContext.lock) {
            this.bindingContext.handler.removeMessages(1, this.connectionPolicy);
            this.binder = null;
            this.componentName = componentName;

            for(Object connection: this.connections.values()) {
                ((ServiceConnection)connection).onServiceDisconnected(componentName);
            }

            this.connectionState = 2;
        }
    }
}
