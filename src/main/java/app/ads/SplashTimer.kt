/*
 * Runs a countdown with one-second ticks, either for a splash activity (mode 0, fixed at four
 * seconds) or for a SplashCallback (mode 1, with a length the caller gives). In activity mode,
 * each tick stores the seconds left on the activity. When it finishes, it shows the cached
 * app-open ad, or, if no fresh ad exists, runs the consent check and loads one when ads may be
 * requested. In callback mode, finishing only notifies the callback.
 */
package app.ads

import android.os.CountDownTimer
import com.google.android.gms.internal.consent_sdk.zzj
import java.util.Date
import java.util.concurrent.TimeUnit
import splash.SplashCallback
import tk.fennetro.minhasdespesas.Application
import tk.fennetro.minhasdespesas.SplashActivity

class SplashTimer : CountDownTimer {

    val mode: Int
    val target: Any
    constructor(startTime: Long, splash: SplashCallback) : super(startTime, 1000) { mode = 1; target = splash }
    constructor(activity: SplashActivity): super(4000, 1000) { mode = 0; target = activity }

    override fun onFinish() {
        when(mode) {
            0 -> {
                (target as SplashActivity).apply { lastShownTime = 0 }
                val activity = (target as SplashActivity)
                val application = (target as SplashActivity).application as Application
                val consentManager = AdsConsentManager(activity)

                val adManager = application.appOpenAdManager
                // Does nothing while an ad is already on screen, so the same ad is never shown
                // twice.
                if (adManager.showing) return
                val ad = adManager.ad
                // A loaded ad is only shown while it is younger than four hours
                if (ad == null || Date().time - adManager.loadedAt >= (4 * 60 * 60 * 1000)) {
                    consentManager.onConsentChecked()
                    if ((adManager.consentInformation.owner as zzj).canRequestAds())
                        adManager.loadAd(activity)
                    return
                }

                ad.fullScreenContentCallback = AdDismissCallback(adManager, consentManager, activity)
                adManager.showing = true
                ad.show(activity)
            }
            else -> (target as SplashCallback).onCountdownFinish()
        }
    }
    override fun onTick(millisUntilFinished: Long) {
        when(mode) {
            // Adds one so the count stays above zero until onFinish; for example, 3500 ms left
            // gives 3 + 1 = 4.
            0 -> (target as SplashActivity).lastShownTime = (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1)
            else -> {}
        }
    }
}
