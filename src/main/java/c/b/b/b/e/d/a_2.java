package c.b.b.b.e.d;

import android.os.IInterface;

/** The measurement service's interface; its calls are sent by c_2. */
public interface a_2 extends IInterface {
    /** The interface token that each call carries first. */
    String DESCRIPTOR = "c.b.b.b.e.d.a_2";
}
