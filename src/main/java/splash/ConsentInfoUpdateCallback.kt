package splash

import app.ads.ConsentGatheringListener
import com.google.android.ump.ConsentInformation
import tk.fennetro.minhasdespesas.SplashActivity

/**
 * Kind 0: once the consent information is up to date, gathering ends (no consent form is shown
 * here) and the listener is told.
 */
class ConsentInfoUpdateCallback(val kind: Int, val activity: SplashActivity, val listener: SplashCallback) :
    ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        ConsentGatheringListener(listener).onConsentGathered(null)
    }
}
