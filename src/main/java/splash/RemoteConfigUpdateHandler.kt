/*
 * Connects Firebase Remote Config's real-time update stream to the splash activity, reaching its
 * remoteConfig and applyRemoteConfig directly through the activity it holds.
 */
package splash

import android.util.Log
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import tk.fennetro.minhasdespesas.SplashActivity

/**
 * Real-time remote-config listener: an update is activated and applied; an error is logged.
 */
class RemoteConfigUpdateHandler(val activity: SplashActivity) : ConfigUpdateListener {

    override fun onUpdate(configUpdate: ConfigUpdate) {
        // The complete listener fires on success and on failure alike, so whatever values are
        // active after the attempt get applied either way.
        activity.remoteConfig.activate().addOnCompleteListener { activity.applyRemoteConfig() }
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        Log.w("SplashActivity", "Config update error", error)
    }
}
