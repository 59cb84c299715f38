/*
 * Here loads always fail with code 3; a real interstitial ad requests an ad from its server.
 */
package c.b.b.b.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad service's interstitial ad. No ad is ever served here: b() answers false,
 * c() shows nothing, and a load made while a listener is set tells it, through the main looper,
 * that the load failed.
 */
public class h_2 {
    /** Error code for a request that got no ad. */
    public static final int NO_FILL = 3;

    public final Loader a = new Loader();
    public String unitId;
    public b_2 listener;

    public h_2(Context context) {
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Loads and shows the ad: a(request) loads, b() says whether one is loaded, c() shows it. */
    public class Loader {
        public void a(Bundle request) {
            final b_2 target = listener;
            if (target != null) {
                new Handler(Looper.getMainLooper()).post(() -> target.a(NO_FILL));
            }
        }

        public boolean b() {
            return false;
        }

        public void c() {
        }
    }
}
