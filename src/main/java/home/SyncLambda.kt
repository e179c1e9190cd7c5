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
        // Resume and the syncing observer both start a sync: one at a time, so no row is sent twice.
        if (running) return
        running = true
        try {
            activity.viewModel.syncAll()
        } finally {
            running = false
        }
    }

    companion object {
        private var running = false
    }
}
