/*
 * Wraps three objects each in c.b.b.b.c.b_2 and writes them into a Parcel after an int and a
 * label. The Parcel goes with the number 33 to the object in the binder's i_2 field.
 */
package c.b.b.b.e.d;

import android.os.Parcel;
import android.os.RemoteException;

public final class u extends h.b_2 {
    public final h j;
    public final int e;
    public final String f;
    public final Object g;
    public final Object h;
    public final Object i;

    @Override
    public final void a() throws RemoteException {
        a_2 service = j.i_2;
        int code = this.e;
        String label = this.f;
        Object valueA = this.g;
        // Every call to a() creates three fresh wrappers, so repeated sends never share a wrapper.
        c.b.b.b.c.b_2 wrappedA = new c.b.b.b.c.b_2<>(valueA);
        Object valueB = h;
        c.b.b.b.c.b_2 wrappedB = new c.b.b.b.c.b_2<>(valueB);
        Object valueC = this.i;
        c.b.b.b.c.b_2 wrappedC = new c.b.b.b.c.b_2<>(valueC);
        H proxy = (c_2) service;
        Parcel parcel = proxy.a();
        parcel.writeInt(code);
        parcel.writeString(label);
        J.a(parcel, wrappedA);
        J.a(parcel, wrappedB);
        J.a(parcel, wrappedC);
        proxy.a(33, parcel);
    }

    public u(h binder, boolean flag, int level, String label, Object valueA, Object valueB, Object valueC) {
        // Supplies binder as the enclosing instance; unlike its sibling classes, this one passes
        // false.
        binder.super(false);
        j = binder;
        e = 5;
        f = label;
        g = valueA;
        h = valueB;
        this.i = valueC;
    }
}
