/*
 * asBinder returns the wrapper itself, so a receiver in the same process gets this object back and
 * reads a.
 */
package c.b.b.b.c;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Wraps any object as an IInterface, so that it can be written to a call; a is the object. */
public final class b_2<T> extends Binder implements IInterface {
    public final T a;

    public b_2(T object) {
        a = object;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
