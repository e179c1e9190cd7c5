// Stand-in for the measurement SDK's internal event utilities: A() makes an event from what it is given.
package T2;

import android.os.Bundle;

public class T1_2 {
    public x_2 A(String name, Bundle params, String origin, long timestamp, boolean flag) {
        return new x_2(name, params, origin, timestamp);
    }
}
