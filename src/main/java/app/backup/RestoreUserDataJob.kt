/*
 * Restores a user's parcels and expenses from Firestore into the local SQLite tables parcela and
 * despesa. Each query is awaited in turn before any local write, so the success listeners have
 * filled both snapshots by then. Each row is tagged with its Firestore document id and the user
 * id.
 */
package app.backup

import android.content.ContentValues
import android.util.Log
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.tasks.await

class RestoreUserDataJob(private val backupManager: DatabaseHelper, private val userId: String) {
    suspend fun run() {
        lateinit var parcelsDB: QuerySnapshot
        lateinit var expensesDB: QuerySnapshot
        backupManager.firestore
            .collection("Data").document(userId).collection("parcels").get()
            .addOnSuccessListener { parcelsDB = it }
            .await()
        backupManager.firestore
            .collection("Data").document(userId).collection("expenses").get()
            .addOnSuccessListener { expensesDB = it }
            .await()
        val sqliteDB = backupManager.writableDatabase
        parcelsDB.forEach { parcel ->
            val values = ContentValues()
            values.put("descricao", parcel.data["descricao"]?.toString() ?: "")
            // A missing valor becomes 0.0, but a non-numeric valor throws and ends the restore.
            values.put("valor", parcel.data["valor"]?.toString()?.toDouble() ?: 0.0)
            values.put("situacao", backupManager.toInt(parcel.data["situacao"]))
            values.put("id_despesa", backupManager.toInt(parcel.data["despesa"]))
            values.put("vencimento", parcel.data["vencimento"]?.toString()?.toLong() ?: 0L)
            values.put("pagamento", backupManager.toInt(parcel.data["pagamento"]))
            values.put("backup_id", parcel.id)
            values.put("uid", userId)
            // No _id is given, so each parcel gets a new row id and links to its expense only
            // through id_despesa.
            sqliteDB.insert("parcela", "_id", values)
        }
        expensesDB.forEach { expense ->
            val values = ContentValues()
            values.put("_id", backupManager.toInt(expense.data["id"]))
            values.put("descricao", expense.data["descricao"]?.toString() ?: "")
            values.put("valor", expense.data["valor"]?.toString()?.toDouble() ?: 0.0)
            values.put("vencimento", expense.data["vencimento"]?.toString()?.toLong() ?: 0L)
            values.put("parcelas", backupManager.toInt(expense.data["parcelas"]))
            values.put("permanente", backupManager.toInt(expense.data["permanente"]))
            values.put("backup_id", expense.id)
            values.put("uid", userId)
            try {
                // replace uses the _id taken from the stored id field, so an expense that already
                // exists locally is overwritten rather than duplicated; any exception is only
                // logged, and the loop moves on.
                sqliteDB.replace("despesa", "_id", values)
            }
            catch (n: Exception) {
                Log.i("TESTE", n.message ?: "")
            }
        }
        sqliteDB.close()
    }
}
