// Stand-in for datatransport's active-contexts query.
package lambdas;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class StoreQuery implements functions.Function {
    public final int kind;

    public StoreQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        List<transport.EventContext> contexts = new ArrayList<>();
        // A route is active while the events table holds one of its events; all share priority 0.
        Cursor cursor = ((SQLiteDatabase) obj).rawQuery("SELECT DISTINCT transport_name FROM events", new String[0]);
        try {
            while (cursor.moveToNext()) {
                contexts.add(new transport.EventContext(cursor.getString(0), 0));
            }
        } finally {
            cursor.close();
        }
        return contexts;
    }
}
