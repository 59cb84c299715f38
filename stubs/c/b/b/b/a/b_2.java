package c.b.b.b.a;

/**
 * Stand-in for the ad service's listener base class. Every event does nothing unless overridden;
 * a(int) is told that a load failed, with its error code.
 */
public abstract class b_2 {
    public void E() {
    }

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
