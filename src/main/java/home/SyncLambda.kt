package home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tk.fennetro.minhasdespesas.ui.home.MainActivity

/**
 * The home screen's sync coroutine: sends the local changes to Firestore through
 * BudgetViewModel.syncAll, which clears the syncing flag when it ends.
 */
class SyncLambda(val activity: MainActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.syncAll()
    }
}
