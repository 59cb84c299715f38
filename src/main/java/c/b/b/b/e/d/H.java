/*
 * A call runs in a fixed order: a() opens a parcel headed by token b, the caller appends its
 * values, then a(code, data) transacts with flags 0 and so waits for the reply. Data and reply are
 * recycled in finally even when transact throws, so data must not be reused once sent.
 */
package c.b.b.b.e.d;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** A proxy over a service's binder: a() starts a call, a(code, data) sends it. */
public class H implements IInterface {
    public final IBinder a;
    public final String b;

    public H(IBinder binder, String descriptor) {
        a = binder;
        b = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }

    /** A new call's data, with the interface token written. */
    public final Parcel a() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(b);
        return data;
    }

    /** Sends the call and throws the exception that the reply carries, if any. */
    public final void a(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            a.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
