/*
 * The module install request StylusTextInputHandler sends through a client's service binder.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModuleInstallTest {
    @Test
    public void requestReachesServiceWithCallbackFirstAndResultCompletesHandle() {
        List<Object> got = new ArrayList<>();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                got.add(code);
                got.add(data.readStrongBinder());
                got.add(data.readParcelable(ApiFeatureRequest.class.getClassLoader()));
                return true;
            }
        };
        CompletionHandle handle = new CompletionHandle();
        // accept makes the call on the gateway's binder with code 1, passing a ResultHolder that
        // holds the given handle, followed by the request with its API names in order.
        new StylusTextInputHandler(new ClientBuilder(), new ApiFeatureRequest(List.of("ocr", "faces"))).accept(new ClientGateway(service), handle);
        assertEquals(3, got.size());
        assertEquals(1, got.get(0));
        assertSame(handle, ((ResultHolder) got.get(1)).handle);
        assertEquals(List.of("ocr", "faces"), ((ApiFeatureRequest) got.get(2)).apiNames);
        // Sending the request leaves the handle incomplete; only onResult, reached here through
        // two wrapping handlers with a null result, marks its pending task completed.
        assertFalse(handle.pending.completed);
        new StylusTextInputHandler(0, new StylusTextInputHandler(0, handle)).onResult(null);
        assertTrue(handle.pending.completed);
    }
}
