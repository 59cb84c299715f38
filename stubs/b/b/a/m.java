package b.b.a;

import android.app.Activity;

/**
 * Stand-in for the support library's activity base class that the app's activities extend. It
 * hands everything on to android.app.Activity.
 */
public class m extends Activity {
}
