// Stand-in for datatransport's SQLite event store.
package eventstore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class EventStore {
    private final SQLiteDatabase database;
    public final time.Clock clock;
    public final EventStoreConfig config;

    public EventStore(SQLiteDatabase database, time.Clock clock, EventStoreConfig config) {
        this.database = database;
        this.clock = clock;
        this.config = config;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public static Object readCursor(Cursor cursor, functions.Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Runs without the transaction the library wraps around this read-then-write.
     */
    public void recordLogEventDropped(long count, metrics.DropReason reason, String logSource) {
        String[] args = {logSource, String.valueOf(reason.number)};
        Cursor cursor = database.rawQuery("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?", args);
        try {
            if (cursor.moveToFirst()) {
                database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", new Object[] {count, logSource, reason.number});
                return;
            }
        } finally {
            cursor.close();
        }
        ContentValues values = new ContentValues();
        values.put("log_source", logSource);
        values.put("reason", reason.number);
        values.put("events_dropped_count", count);
        database.insert("log_event_dropped", null, values);
    }

    public Iterable<transport.EventContext> loadActiveContexts(lambdas.StoreQuery query) {
        return (Iterable<transport.EventContext>) query.apply(database);
    }
}
