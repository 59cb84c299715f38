/*
 * Fixes the proxy's token to a_2.DESCRIPTOR, which every call writes first.
 */
package c.b.b.b.e.d;

import android.os.IBinder;

/** The measurement service's proxy over its binder. */
public final class c_2 extends H implements a_2 {
    public c_2(IBinder binder) {
        super(binder, DESCRIPTOR);
    }
}
