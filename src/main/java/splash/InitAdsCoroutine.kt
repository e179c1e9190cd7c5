package splash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import tk.fennetro.minhasdespesas.Application
import tk.fennetro.minhasdespesas.SplashActivity

/**
 * Started by initAds off the main thread: loads the app-open ad on the main thread through the
 * application's ad manager.
 */
class InitAdsCoroutine(val activity: SplashActivity, val completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            (activity.application as Application).appOpenAdManager.loadAd(activity)
        }
    }
}
