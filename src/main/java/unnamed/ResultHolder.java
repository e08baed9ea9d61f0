/*
 * The callback binder sent with a request: a call on it from the service completes the handle.
 */
package unnamed;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public class ResultHolder extends Binder {
    public final CompletionHandle handle;

    public ResultHolder(CompletionHandle handle, int kind) {
        this.handle = handle;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == FIRST_CALL_TRANSACTION) {
            handle.pending.complete();
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
