// Stand-in for the measurement SDK's internal utilities: b is the context holder; T() hands bytes to a receiver.
package A3;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdo;

public class b_2 {
    public final Object b;

    public b_2(Object b) {
        this.b = b;
    }

    public void T(zzdo receiver, byte[] data) {
        Bundle bundle = new Bundle();
        bundle.putByteArray("r", data);
        receiver.zza(bundle);
    }
}
