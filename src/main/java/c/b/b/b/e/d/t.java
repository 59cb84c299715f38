/*
 * Carries a name, a token, a flag and a callback from the constructor into a Parcel. The Parcel
 * goes with the number 5 to the object held in the binder's i_2 field. b() hands null to the
 * callback's b method.
 */
package c.b.b.b.e.d;

import android.os.Parcel;
import android.os.RemoteException;

public final class t extends h.b_2 {
    public final h i;
    public final String e;
    public final String f;
    public final boolean g;
    public final h.a_2 h;

    public t(h binder, String name, String token, boolean enabled, h.a_2 callback) {
        // b_2 is an inner class of h, so the binder object is passed as the enclosing instance.
        binder.super(true);
        i = binder;
        e = name;
        f = token;
        g = enabled;
        h = callback;
    }

    @Override
    public final void a() throws RemoteException {
        a_2 service = i.i_2;
        String name = this.e;
        String token = this.f;
        boolean enabled = this.g;
        h.a_2 callback = h;
        H proxy = (c_2) service;
        // Parcel data is read back in write order, so name, token, flag and callback must stay in
        // this sequence.
        Parcel parcel = proxy.a();
        parcel.writeString(name);
        parcel.writeString(token);
        J.a(parcel, enabled);
        J.a(parcel, callback);
        proxy.a(5, parcel);
    }

    @Override
    public final void b() {
        h.b(null);
    }
}
