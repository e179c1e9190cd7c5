package app.account

import app.backup.RestoreUserDataJob
import kotlinx.coroutines.CoroutineScope
import tk.fennetro.minhasdespesas.ui.account.AccountActivity
import kotlin.coroutines.Continuation

/**
 * Account dialog action 0: empties the local tables and rebuilds them from the signed-in user's
 * backup, with progress and a message.
 */
class RestoreBackupJob(private val activity: AccountActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        val message = viewModel.message
        val loading = viewModel.loading
        loading.value = true
        try {
            viewModel.repository.clearLocalData()
            RestoreUserDataJob(viewModel.repository, viewModel.auth.currentUser!!.uid).run()
            message.value = "Backup restaurado com sucesso!"
        } catch (e: Exception) {
            message.value = e.message
        } finally {
            loading.value = false
        }
    }
}
