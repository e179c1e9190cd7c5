// Stand-in for the measurement SDK's internal event parcel.
package T2;

import android.os.Bundle;

public class x_2 {
    public final String a;
    public final Bundle b;
    public final String c;
    public final long d;

    public x_2(String name, Bundle params, String origin, long timestamp) {
        this.a = name;
        this.b = params;
        this.c = origin;
        this.d = timestamp;
    }
}
