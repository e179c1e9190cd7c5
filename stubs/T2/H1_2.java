// Stand-in for the measurement SDK's internal measurement instance: keeps the events it is asked to log.
package T2;

import android.content.Context;

import com.google.android.gms.common.util.DefaultClock;

import java.util.ArrayList;
import java.util.List;

public class H1_2 extends p0_2 {
    public final T1_2 utils = new T1_2();
    public final List<Object[]> events = new ArrayList<>();

    public H1_2(Context context) {
        super(context);
    }

    public T1_2 V() {
        return utils;
    }

    public Object zzb() {
        return DefaultClock.getInstance();
    }

    public void k(x_2 event, String origin) {
        events.add(new Object[] {event, origin});
    }
}
