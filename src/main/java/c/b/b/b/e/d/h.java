/*
 * Calls are Runnables built on b_2 against the one proxy i_2, which the constructor makes from the
 * service binder and every call on this client shares. run() invokes a() and routes any Exception,
 * not only RemoteException, to b(), which does nothing unless a call overrides it.
 */
package c.b.b.b.e.d;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The measurement service's client: each call is a b_2 that runs on it. */
public class h {
    public final c.b.b.b.e.d.a_2 i_2;

    public h(IBinder service) {
        i_2 = new c_2(service);
    }

    /** A call's callback; it is handed null when its call fails. */
    public interface a_2 extends IInterface {
        void b(Bundle result);
    }

    /**
     * One call to the service: a is its time stamp, a() sends it, b() runs when that fails. The
     * flag is taken in the form that the calls give it; nothing here reads it.
     */
    public abstract class b_2 implements Runnable {
        /**
         * Set when the call object is built, not when it runs.
         */
        public final long a = System.currentTimeMillis();

        public b_2(boolean flag) {
        }

        public abstract void a() throws RemoteException;

        public void b() {
        }

        @Override
        public void run() {
            try {
                a();
            } catch (Exception e) {
                b();
            }
        }
    }
}
