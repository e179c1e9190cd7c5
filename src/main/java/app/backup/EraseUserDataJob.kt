package app.backup

import c4.y_2
import kotlinx.coroutines.tasks.await
import java.util.Calendar

class EraseUserDataJob(private val backupManager: DatabaseHelper, private val userId: String) {
    suspend fun run() {
        backupManager.firestore
            .a("Data").b(userId).b().await()
        // This runs only after the first task has succeeded. A failed await throws and skips it.
        backupManager.firestore
            .a("Erase").b(userId)
            .c(hashMapOf("date" to Calendar.getInstance()), y_2.b).await()
    }
}
