package app.data;

import android.content.ContentValues;

import app.backup.DatabaseHelper;

/**
 * The budget's local store: the SQLite helper and the marks that sync leaves on synced rows.
 */
public final class AppDatabase {
    public final DatabaseHelper openHelper;

    public AppDatabase(DatabaseHelper openHelper) {
        this.openHelper = openHelper;
    }

    /** Records the remote id and owner of an installment and clears its pending mark. */
    public void markInstallmentSynced(String uid, String backupId, long id) {
        mark("parcela", uid, backupId, id);
    }

    /** Records the remote id and owner of an expense and clears its pending mark. */
    public void markExpenseSynced(String uid, String backupId, long id) {
        mark("despesa", uid, backupId, id);
    }

    private void mark(String table, String uid, String backupId, long id) {
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        values.put("backup_id", backupId);
        values.putNull("need_update");
        openHelper.getWritableDatabase().update(table, values, "_id = ?", new String[]{String.valueOf(id)});
    }
}
