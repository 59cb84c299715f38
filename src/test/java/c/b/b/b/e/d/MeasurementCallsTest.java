/*
 * Checks the measurement calls end to end in one process: client h sends through its proxy to a
 * MeasurementService, which decodes each parcel by the call's code and records it, and assertSent
 * compares the recorded code and values with the expected ones. The callback can be expected as
 * itself because it is a local Binder, which comes back from the parcel as the same object. The
 * last test swaps in a binder that throws, to reach each call's failure path.
 */
package c.b.b.b.e.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementCallsTest {
    /**
     * JUnit builds a new instance per test, so each test starts with an empty service record and a
     * fresh callback.
     */
    final MeasurementService service = new MeasurementService();
    final h client = new h(service);
    final Callback callback = new Callback();

    static class Callback extends Binder implements h.a_2 {
        boolean handedNull;

        @Override
        public void b(Bundle result) {
            handedNull = result == null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /**
     * run() transacts on the test thread, so the service has recorded the call when it returns;
     * both sides go through plain before comparing.
     */
    void assertSent(Runnable call, int code, Object... values) {
        call.run();
        assertEquals(code, service.code);
        assertEquals(plain(Arrays.asList(values)), plain(service.values));
    }

    /** The values with each bundle as its one entry, since bundles compare by identity. */
    static List<Object> plain(List<Object> values) {
        List<Object> plain = new ArrayList<>();
        for (Object value : values) {
            // For example bundle() becomes "bundle value", a bundle without the key becomes
            // "bundle null", and null stays null because instanceof is false for it.
            plain.add(value instanceof Bundle ? "bundle " + ((Bundle) value).getString("key") : value);
        }
        return plain;
    }

    static Bundle bundle() {
        Bundle bundle = new Bundle();
        bundle.putString("key", "value");
        return bundle;
    }

    @Test
    public void tSendsCode5() {
        assertSent(new t(client, "name", "token", true, callback), 5, "name", "token", true, callback);
    }

    @Test
    public void uSendsCode33WithWrappedValues() {
        // Layout ISOOO: the binder slots are expected back as "a", 2 and null, since the service
        // unwraps c.b.b.b.c.b_2 wrappers; the leading int is expected to be 5.
        assertSent(new u(client, true, 9, "label", "a", 2, null), 33, 5, "label", "a", 2, null);
    }

    @Test
    public void vSendsCode32() {
        v call = new v(client, bundle(), callback);
        assertSent(call, 32, bundle(), callback, call.a);
    }

    @Test
    public void wSendsCode6() {
        assertSent(new w(client, "text", callback), 6, "text", callback);
    }

    @Test
    public void xSendsCode2AndItsOwnTimeStampWhenGivenNone() {
        // The first call passes 42L and expects it sent; the second passes null and expects its
        // own stamp call.a instead. The first boolean is expected true both times, and the second
        // follows the last argument.
        assertSent(new x(client, 42L, "key", "value", bundle(), false, false), 2, "key", "value", bundle(), true, false, 42L);
        x call = new x(client, null, "key", "value", null, false, true);
        assertSent(call, 2, "key", "value", null, true, true, call.a);
    }

    @Test
    public void ySendsCode4() {
        y call = new y(client, "key", "value", 7L, false);
        assertSent(call, 4, "key", "value", 7L, true, call.a);
    }

    @Test
    public void zSendsCode8() {
        z call = new z(client, bundle());
        assertSent(call, 8, bundle(), call.a);
    }

    @Test
    public void failedSendHandsNullToTheCallback() {
        // transact throws here; each call is expected to end by handing null to the callback.
        h broken = new h(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new RemoteException("service gone");
            }
        });
        for (Runnable call : List.of(new t(broken, "n", "t", true, callback), new v(broken, null, callback),
                new w(broken, "text", callback))) {
            // Reset before each call so that a true left by the previous one cannot pass the
            // check.
            callback.handedNull = false;
            call.run();
            assertTrue(callback.handedNull);
        }
    }
}
