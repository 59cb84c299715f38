package c.b.b.b.e.d;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the measurement service, a separate program on a device that can't be had here.
 * It checks each call's interface token, reads the call's values in the order that its class
 * writes them and keeps them, with the call's code, for its caller to read back; it replies with
 * no exception. A binder value that wraps an object (c.b.b.b.c.b_2) is kept as that object.
 */
public class MeasurementService extends Binder {
    public int code;
    public final List<Object> values = new ArrayList<>();

    /** The values of each call, by code: S string, B bundle, Z boolean, J long, I int, O binder. */
    static String layout(int code) {
        switch (code) {
            case 2: return "SSBZZJ";
            case 4: return "SSOZJ";
            case 5: return "SSZO";
            case 6: return "SO";
            case 8: return "BJ";
            case 32: return "BOJ";
            case 33: return "ISOOO";
            default: return null;
        }
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String layout = layout(code);
        if (layout == null) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(a_2.DESCRIPTOR);
        this.code = code;
        values.clear();
        for (char type : layout.toCharArray()) {
            values.add(read(type, data));
        }
        reply.writeNoException();
        return true;
    }

    static Object read(char type, Parcel data) {
        switch (type) {
            case 'S': return data.readString();
            case 'B': return data.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(data);
            case 'Z': return data.readInt() != 0;
            case 'J': return data.readLong();
            case 'I': return data.readInt();
            default:
                IBinder binder = data.readStrongBinder();
                return binder instanceof c.b.b.b.c.b_2 ? ((c.b.b.b.c.b_2<?>) binder).a : binder;
        }
    }
}
