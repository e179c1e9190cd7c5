/*
 * Runs as a coroutine body for the account screen: it turns the view model's loading flag on,
 * clears the device tables, erases the user's cloud backup, deletes the signed-in user, and then
 * reports either success or the failure's message through the view model.
 */
package app.account

import app.backup.EraseUserDataJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await
import tk.fennetro.minhasdespesas.ui.account.AccountActivity
import kotlin.coroutines.Continuation

/**
 * Account dialog action 2: empties the local tables, erases the user's backup and deletes the
 * user, with progress and a message.
 */
class DeleteAccountJob(private val activity: AccountActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        val message = viewModel.message
        val loading = viewModel.loading
        loading.value = true
        try {
            // With no user signed in, the !! throws, and the catch below shows that exception's
            // message.
            val user = viewModel.auth.currentUser!!
            viewModel.repository.clearLocalData()
            EraseUserDataJob(viewModel.repository, user.uid).run()
            // This runs only after both erasures have returned, so a failure in either one leaves
            // the account in place and loggedIn unchanged.
            user.delete().await()
            viewModel.loggedIn.value = false
            message.value = "Conta excluída com sucesso!"
        } catch (e: Exception) {
            message.value = e.message
        } finally {
            loading.value = false
        }
    }
}
