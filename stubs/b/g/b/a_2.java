package b.g.b;

import android.content.Context;

/** Stand-in for the support library's context helper; hands on to the framework. */
public class a_2 {
    /** The permission's check result: 0 when granted, -1 when denied. */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
