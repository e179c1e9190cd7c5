package app.backup

import android.content.ContentValues
import android.util.Log
import c4.w_2
import kotlinx.coroutines.tasks.await

class RestoreUserDataJob(private val backupManager: DatabaseHelper, private val userId: String) {
    suspend fun run() {
        // These are set by the success listeners below and read only after both awaits return.
        lateinit var parcelsDB: w_2
        lateinit var expensesDB: w_2
        backupManager.firestore
            .a("Data").b(userId).a("parcels").c()
            .addOnSuccessListener { parcelsDB = it }
            .await()
        backupManager.firestore
            .a("Data").b(userId).a("expenses").c()
            .addOnSuccessListener { expensesDB = it }
            .await()
        val sqliteDB = backupManager.writableDatabase
        parcelsDB.forEach { parcel ->
            val values = ContentValues()
            values.put("descricao", parcel.a()["descricao"]?.toString() ?: "")
            values.put("valor", parcel.a()["valor"]?.toString()?.toDouble() ?: 0.0)
            values.put("situacao", backupManager.toInt(parcel.a()["situacao"]))
            values.put("id_despesa", backupManager.toInt(parcel.a()["despesa"]))
            values.put("vencimento", parcel.a()["vencimento"]?.toString()?.toLong() ?: 0L)
            values.put("pagamento", backupManager.toInt(parcel.a()["pagamento"]))
            values.put("backup_id", parcel.b.a.f())
            values.put("uid", userId)
            // Parcels set no _id and are inserted. Expenses below keep their stored _id and use
            // replace.
            sqliteDB.insert("parcela", "_id", values)
        }
        expensesDB.forEach { expense ->
            val values = ContentValues()
            values.put("_id", backupManager.toInt(expense.a()["id"]))
            values.put("descricao", expense.a()["descricao"]?.toString() ?: "")
            values.put("valor", expense.a()["valor"]?.toString()?.toDouble() ?: 0.0)
            values.put("vencimento", expense.a()["vencimento"]?.toString()?.toLong() ?: 0L)
            values.put("parcelas", backupManager.toInt(expense.a()["parcelas"]))
            values.put("permanente", backupManager.toInt(expense.a()["permanente"]))
            values.put("backup_id", expense.b.a.f())
            values.put("uid", userId)
            // A failed expense write is logged and skipped, so the remaining expenses are still
            // written.
            try {
                sqliteDB.replace("despesa", "_id", values)
            }
            catch (n: Exception) {
                Log.i("TESTE", n.message ?: "")
            }
        }
        sqliteDB.close()
    }
}
