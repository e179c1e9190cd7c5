// Stand-in for Google Mobile Ads' internal request tracker: keeps each report it is given.
package i2;

import com.google.android.gms.internal.ads.zzdsf;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class w_2 {
    public final List<Object[]> reports = new ArrayList<>();

    public void c(zzdsf info, ArrayDeque deque, String tag) {
        reports.add(new Object[] {info, deque, tag});
    }
}
