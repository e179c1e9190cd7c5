package home

import app.budget.LoginRecordLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tk.fennetro.minhasdespesas.ui.home.MainActivity

/**
 * MainActivity.runInBackground's task: the login record write (LoginRecordLambda) with the given
 * value, returning its result.
 */
class BackgroundTaskLambda(completion: Continuation<Any>?, val value: String, val activity: MainActivity) : suspend (CoroutineScope) -> Any {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any =
        (LoginRecordLambda(null, value, activity) as suspend CoroutineScope.() -> Any).invoke(scope)
}
