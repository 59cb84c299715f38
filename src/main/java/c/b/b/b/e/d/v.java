/*
 * Writes a Bundle, a callback and the inherited long a into a Parcel sent with the number 32. b()
 * passes null to the callback's b method.
 */
package c.b.b.b.e.d;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public final class v extends h.b_2 {
    public final h g;
    public final Bundle e;
    public final h.a_2 f;

    public v(h binder, Bundle extras, h.a_2 callback) {
        binder.super(true);
        g = binder;
        e = extras;
        f = callback;
    }

    @Override
    public final void a() throws RemoteException {
        a_2 service = g.i_2;
        Bundle extras = this.e;
        h.a_2 callback = this.f;
        // a is declared in h.b_2, not in this class, and it is written last, after the two
        // objects.
        long timestamp = a;
        H proxy = (c_2) service;
        Parcel parcel = proxy.a();
        J.a(parcel, extras);
        J.a(parcel, callback);
        parcel.writeLong(timestamp);
        proxy.a(32, parcel);
    }

    @Override
    public final void b() {
        f.b(null);
    }
}
