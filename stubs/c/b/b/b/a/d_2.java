package c.b.b.b.a;

import android.os.Bundle;

/** Stand-in for the ad service's request; field a holds what a load sends. Built by new d_2.a_2().a(). */
public class d_2 {
    public final Bundle a = new Bundle();

    /** The request's builder. */
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
