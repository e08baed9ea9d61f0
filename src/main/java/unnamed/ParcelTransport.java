/*
 * Sends parcels to a remote service: obtainData() gives a parcel to fill, transact() sends it.
 */
package unnamed;

import android.os.Parcel;

public interface ParcelTransport {
    Parcel obtainData();

    void transact(int code, Parcel data);
}
