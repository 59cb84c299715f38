/*
 * Each writer uses the int encoding the reader expects: a bundle is preceded by 1, or replaced by
 * a lone 0 when null; a boolean becomes 1 or 0; a null interface writes a null binder.
 */
package c.b.b.b.e.d;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

/** Writes a call's values: a Bundle or a null marker, a boolean, an IInterface's binder. */
public final class J {
    public static void a(Parcel parcel, Bundle bundle) {
        if (bundle == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
    }

    public static void a(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static void a(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
