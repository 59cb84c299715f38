/*
 * Writes one Bundle and then the inherited long a into a Parcel, passed with the number 8 to the
 * object in the binder's i_2 field.
 */
package c.b.b.b.e.d;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public final class z extends h.b_2 {
    public final h f;
    public final Bundle e;

    public z(h binder, Bundle extras) {
        binder.super(true);
        f = binder;
        e = extras;
    }

    @Override
    public final void a() throws RemoteException {
        a_2 service = f.i_2;
        Bundle extras = this.e;
        // a is declared in h.b_2, and the local name does not change the value sent.
        long timeout = a;
        H proxy = (c_2) service;
        Parcel parcel = proxy.a();
        J.a(parcel, extras);
        parcel.writeLong(timeout);
        proxy.a(8, parcel);
    }
}
