package app.backup;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.Installment;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * The local SQLite store: despesa (expenses) and parcela (their installments). Due dates are
 * yyyyMMdd numbers; uid, backup_id and need_update track the cloud backup.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "minhasdespesas.db";
    public static final int DATABASE_VERSION = 1;

    /** The cloud store that backup restore and erase work on. */
    public final FirebaseFirestore firestore;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        firestore = FirebaseFirestore.getInstance();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE despesa (_id INTEGER PRIMARY KEY AUTOINCREMENT, descricao TEXT, valor REAL,"
                + " vencimento INTEGER, parcelas INTEGER, permanente INTEGER, uid TEXT, backup_id TEXT,"
                + " need_update TEXT)");
        db.execSQL("CREATE TABLE parcela (_id INTEGER PRIMARY KEY AUTOINCREMENT, id_despesa INTEGER,"
                + " descricao TEXT, valor REAL, vencimento INTEGER, pagamento INTEGER, situacao INTEGER,"
                + " uid TEXT, backup_id TEXT, need_update TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** A number read back from the cloud store (stored as long or double) as an int; null is 0. */
    public int toInt(Object value) {
        if (value == null) {
            return 0;
        }
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
    }

    /** Empties both tables on this device; the cloud backup is left as it is. */
    public void clearLocalData() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("parcela", null, null);
        db.delete("despesa", null, null);
    }

    /** Hides this installment and marks it 'excluir', so the next sync deletes it everywhere. */
    public void excluirParcela(Installment parcela) {
        ContentValues values = new ContentValues();
        values.put("situacao", 1);
        values.put("need_update", "excluir");
        getWritableDatabase().update("parcela", values, "_id = ?", new String[]{String.valueOf(parcela.id)});
    }

    /** Removes this installment's row at once. */
    public void delete(Installment parcela) {
        getWritableDatabase().delete("parcela", "_id = ?", new String[]{String.valueOf(parcela.id)});
    }
}
