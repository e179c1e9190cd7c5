/*
 * Deletes the user's Data document in Firestore, then writes an Erase record with the current
 * time, waiting for each step in order.
 */
package app.backup

import kotlinx.coroutines.tasks.await
import java.util.Calendar

class EraseUserDataJob(private val backupManager: DatabaseHelper, private val userId: String) {
    suspend fun run() {
        backupManager.firestore
            .collection("Data").document(userId).delete().await()
        backupManager.firestore
            .collection("Erase").document(userId)
            .set(hashMapOf("date" to Calendar.getInstance())).await()
    }
}
