/*
 * Sends a key, a value, a wrapped object, a boolean and the inherited long a in a Parcel. The
 * Parcel goes with the number 4 to the object in the binder's i_2 field.
 */
package c.b.b.b.e.d;

import android.os.Parcel;
import android.os.RemoteException;

public final class y extends h.b_2 {
    public final h i;
    public final String e;
    public final String f;
    public final Object g;
    public final boolean h;

    public y(h binder, String key, String value, Object data, boolean flag) {
        binder.super(true);
        i = binder;
        e = key;
        f = value;
        g = data;
        h = true;
    }

    @Override
    public final void a() throws RemoteException {
        a_2 service = i.i_2;

        String key = this.e;
        String value = this.f;
        Object data = this.g;
        // data is not written directly; a new c.b.b.b.c.b_2 wraps it on each call, the same way u
        // wraps its objects.
        c.b.b.b.c.b_2 wrapped = new c.b.b.b.c.b_2<>(data);
        boolean flag = h;
        long timestamp = a;

        H proxy = (c_2) service;
        Parcel parcel = proxy.a();
        parcel.writeString(key);
        parcel.writeString(value);
        J.a(parcel, wrapped);
        J.a(parcel, flag);
        parcel.writeLong(timestamp);
        proxy.a(4, parcel);
    }
}
