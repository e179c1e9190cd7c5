// Stand-in for datatransport's dropped-event aggregation.
package aggregation;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

public final class MetricsCollector implements functions.Function {
    public final eventstore.EventStore store;
    public final Map map;
    public final counters.Accumulator counter;
    public final int kind;

    public MetricsCollector(eventstore.EventStore store, Map map, counters.Accumulator counter, int kind) {
        this.store = store;
        this.map = map;
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            String source = cursor.getString(0);
            int reason = cursor.getInt(1);
            long count = cursor.getLong(2);
            Map<Integer, Long> reasons = (Map<Integer, Long>) map.get(source);
            if (reasons == null) {
                reasons = new HashMap<>();
                map.put(source, reasons);
            }
            reasons.merge(reason, count, Long::sum);
            counter.add(count);
        }
        return new metrics.ClientMetrics(map);
    }
}
