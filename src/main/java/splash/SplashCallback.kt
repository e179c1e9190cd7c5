package splash

import app.ads.ConsentGatheringCompleteListener
import com.google.android.gms.internal.consent_sdk.zzj
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import tk.fennetro.minhasdespesas.SplashActivity

/**
 * The splash's callbacks. Kind 1 hears the end of the remote-config fetch and applies the values;
 * kind 0 hears the end of consent gathering and starts the ads when they may be requested.
 */
class SplashCallback(val activity: SplashActivity, val kind: Int) :
    OnCompleteListener<Boolean>, ConsentGatheringCompleteListener {

    /** A failed fetch still applies what is active (defaults or an earlier fetch). */
    override fun onComplete(task: Task<Boolean>) {
        activity.applyRemoteConfig()
    }

    override fun onConsentGatheringComplete() {
        if ((activity.googleMobileAdsConsentManager.owner as zzj).canRequestAds()) activity.initAds()
    }

    /** The end of a timer started with this callback opens the next screen. */
    fun onCountdownFinish() {
        activity.openNextScreen()
    }
}
