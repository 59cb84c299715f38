package b.g.a;

import android.app.Activity;

/** Stand-in for the support library's activity helper; hands on to the framework. */
public class b_2 {
    /** Whether to show the rationale for a permission before asking for it. */
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /** Asks for the permissions; the answer comes to onRequestPermissionsResult with the code. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
