/*
 * Writes two strings, a Bundle, two booleans and a long into a Parcel sent with the number 2 to
 * the object in the binder's i_2 field. The long comes from the constructor's timestamp or, when
 * that is null, from the inherited field a.
 */
package c.b.b.b.e.d;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public final class x extends h.b_2 {
    public final h k;
    public final Long e;
    public final String f;
    public final String g;
    public final Bundle h;
    public final boolean i;
    public final boolean j;

    public x(h binder, Long timestamp, String key, String value, Bundle extras, boolean flagA, boolean flagB) {
        binder.super(true);
        k = binder;
        e = timestamp;
        f = key;
        g = value;
        h = extras;
        i = true;
        j = flagB;
    }

    @Override
    public final void a() throws RemoteException {
        Long timestamp = this.e;
        long t;
        // A Long of 1500 sends 1500, while null sends whatever a holds.
        if (timestamp == null)
            t = a;
        else
            t = timestamp.longValue();

        a_2 service = k.i_2;

        String key = this.f;
        String value = this.g;
        Bundle extras = h;
        boolean flagA = this.i;
        boolean flagB = this.j;

        H proxy = (c_2) service;
        Parcel parcel = proxy.a();
        parcel.writeString(key);
        parcel.writeString(value);
        J.a(parcel, extras);
        J.a(parcel, flagA);
        J.a(parcel, flagB);
        // The long is resolved first but written last, after both booleans, because the write
        // order fixes the read order.
        parcel.writeLong(t);
        proxy.a(2, parcel);
    }
}
