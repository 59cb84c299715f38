/*
 * Sends one string and a callback in a Parcel with the number 6 to the object in the binder's i_2
 * field. b() passes null to the callback.
 */
package c.b.b.b.e.d;

import android.os.Parcel;
import android.os.RemoteException;

public final class w extends h.b_2 {
    public final h g;
    public final String e;
    public final h.a_2 f;

    public w(h binder, String text, h.a_2 callback) {
        binder.super(true);
        g = binder;
        e = text;
        f = callback;
    }

    @Override
    public final void a() throws RemoteException {
        a_2 service = g.i_2;
        String text = this.e;
        h.a_2 callback = this.f;
        H proxy = (c_2) service;
        Parcel parcel = proxy.a();
        // Parcel reads are positional, so writing the string before the callback is part of the
        // format.
        parcel.writeString(text);
        J.a(parcel, callback);
        proxy.a(6, parcel);
    }

    @Override
    public final void b() {
        f.b(null);
    }
}
