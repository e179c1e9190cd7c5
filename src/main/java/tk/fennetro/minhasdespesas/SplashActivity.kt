/*
 * Splash screen that sets up Remote Config and then picks the next screen. onCreate applies fetch
 * settings, loads defaults from an XML resource, adds a realtime update listener, and starts a
 * fetch whose completion goes to SplashCallback. A network check follows: offline launches go
 * straight to openNextScreen. Online launches alternate through the show_open_app flag, and every
 * second one sends a non-premium user through a consent request and initAds. All of these methods
 * share the SharedPreferences in sessionManager.b and store each editor in sessionManager.c before
 * writing.
 */
package tk.fennetro.minhasdespesas

import A3.p_2

import session.SessionManager

import L4.c_2
import L4.d_2
import L4.e_2
import L4.j_2
import L4.o_2

import M4.f_2
import M4.i
import M4.k_2

import Q1.s_2

import T4.u_2

import Y1.M0_2

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log

import com.google.android.gms.internal.consent_sdk.zzj
import com.google.android.gms.tasks.Tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import androidx.appcompat.app.AppCompatActivity

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import app.ads.AdsConsentManager
import splash.ConsentInfoUpdateCallback
import app.ads.EventDispatcher
import splash.InitAdsCoroutine
import splash.RemoteConfigUpdateHandler
import splash.SplashCallback
import app.ads.SplashTimer

import tk.fennetro.minhasdespesas.ui.home.MainActivity
import tk.fennetro.minhasdespesas.ui.promotion.PromotionActivity

import y3.g_2

class SplashActivity : AppCompatActivity() {

    @JvmField
    var lastShownTime: Long = 0L
    /**
     * initAds uses getAndSet on this flag, so only its first call on this instance does any work
     * and later calls return at once.
     */
    @JvmField
    val started = AtomicBoolean(false)
    /**
     * These fields are assigned in onCreate, so applyRemoteConfig and openNextScreen must not run
     * before onCreate has set them.
     */
    lateinit var remoteConfig: e_2
    lateinit var sessionManager: SessionManager
    lateinit var googleMobileAdsConsentManager: AdsConsentManager

    companion object {
        /**
         * Used when no show_signature_ad value is saved, so an absent remote flag (read as 0)
         * matches it and openNextScreen goes to MainActivity.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * After the guard, it installs a new request configuration with an empty list and then hands
     * the rest of the setup to InitAdsCoroutine.
     */
    fun initAds() {
        if (started.getAndSet(true)) return

        val requestConfiguration = s_2(ArrayList<String>())
        val adsSettings = M0_2.f()
        // The stored configuration g is swapped while holding the monitor of adsSettings.e.
        synchronized(adsSettings.e) {
            val previous = adsSettings.g as s_2?
            adsSettings.g = requestConfiguration
            if (adsSettings.f != null) {
                previous!!
            }
        }

        // The coroutine runs on a new IO-dispatcher scope that is not tied to this activity's
        // lifecycle.
        CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch(block = InitAdsCoroutine(this, null))
    }

    /**
     * premium_option is stored as true only when premium_access matches pattern k_2.e and
     * remote_version is exactly "3.1.22". A value matching k_2.f gives false, and any other value
     * throws IllegalArgumentException. When premium.a is 0, the result is false.
     */
    fun applyRemoteConfig() {
        val premium = u_2.y(remoteConfig, "premium_access")
        var version = ""
        val premiumOption = if (premium.a != 0) {
            val raw = if (premium.a == 0) "" else premium.b
                ?: throw IllegalArgumentException("Value is null, and cannot be converted to the desired type.")
            // same whitespace rule as Java's String.trim()
            val trimmed = raw.trim { it <= ' ' }
            if (k_2.e.matcher(trimmed).matches()) {
                true
            } else if (k_2.f.matcher(trimmed).matches()) {
                false
            } else {
                throw IllegalArgumentException(q0.a_2.g("[Value: ", trimmed, "] cannot be converted to a boolean."))
            }
        } else {
            false
        }

        val versionValue = u_2.y(remoteConfig, "remote_version")
        if (versionValue.a != 0) {
            version = versionValue.b
                ?: throw IllegalArgumentException("Value is null, and cannot be converted to the desired type.")
        }
        // Example: premium_access matching k_2.e with remote_version "3.1.22" stores true; the
        // same with "3.1.21" stores false.
        val versionOk = version == "3.1.22"

        val shouldEnable = premiumOption && versionOk
        // apply writes the change in the background, so a read made right after this sees the new
        // value in memory.
        val editor = (sessionManager.b as SharedPreferences).edit()
        sessionManager.c = editor
        editor.putBoolean("premium_option", shouldEnable)
        (sessionManager.c as SharedPreferences.Editor).apply()
    }

    /**
     * The checks run in order. A premium user goes to MainActivity with no counter change.
     * Otherwise signature_ads is increased, and when it reaches exactly 5 the user goes to
     * PromotionActivity. If not, the remote show_signature_ad number is compared with the saved
     * one.
     */
    fun openNextScreen() {
        val premiumUser = (sessionManager.b as SharedPreferences).getBoolean("premium_user", false)
        if (premiumUser) {
            startActivity(Intent(this, MainActivity::class.java))
            return
        }

        // Add show ad count
        val prefs = sessionManager.b as SharedPreferences
        // Example: a stored 4 becomes 5 and opens PromotionActivity; past 5, this branch is
        // skipped unless the key is reset.
        val count = prefs.getInt("signature_ads", 0) + 1
        val editor = prefs.edit()
        sessionManager.c = editor
        editor.putInt("signature_ads", count)
        (sessionManager.c as SharedPreferences.Editor).apply()

        // Returning here also skips storing the remote flag, so the comparison below happens on a
        // later launch.
        if (count == 5) {
            startActivity(Intent(this, PromotionActivity::class.java))
            return
        }

        // Control show cyclical
        val flag = u_2.y(remoteConfig, "show_signature_ad")
        // A missing value (a == 0) reads as 0; a text that is not a whole number throws
        // IllegalArgumentException.
        val lastValue: Long = if (flag.a == 0) {
            0L
        } else {
            val raw = if (flag.a == 0) "" else flag.b
                ?: throw IllegalArgumentException("Value is null, and cannot be converted to the desired type.")
            // same whitespace rule as Java's String.trim()
            val trimmed = raw.trim { it <= ' ' }
            try {
                trimmed.toLong()
            } catch (e: NumberFormatException) {
                throw IllegalArgumentException(q0.a_2.g("[Value: ", trimmed, "] cannot be converted to a long."), e)
            }
        }
        val savedPrefs = sessionManager.b as SharedPreferences
        val lastSavedValue = savedPrefs.getLong("show_signature_ad", DEFAULT_FLAG.toLong())

        // Example: with 0 saved and remote 2, PromotionActivity opens and 2 is saved; later
        // launches open MainActivity until the remote value changes again.
        if (lastValue == lastSavedValue) {
            startActivity(Intent(this, MainActivity::class.java))
            return
        } else {
            val savedEditor = savedPrefs.edit()
            sessionManager.c = savedEditor
            savedEditor.putLong("show_signature_ad", lastValue)
            (sessionManager.c as SharedPreferences.Editor).apply()
            startActivity(Intent(this, PromotionActivity::class.java))
            return
        }
    }

    /**
     * Remote Config setup comes first, then the consent manager, then the network check, and only
     * after these the choice between the consent path and openNextScreen.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        sessionManager = SessionManager(this, 7)

        // -------- Remote Config -------
        val firebaseApp = I3.h_2.c()
        firebaseApp.a()
        val config = (firebaseApp.d.a(o_2::class.java) as o_2).c()
        remoteConfig = config

        val settingsBuilder = j_2()
        i.j
        settingsBuilder.a = 3600L  // one hour
        val configSettings = j_2()
        configSettings.a = settingsBuilder.a
        // The settings are applied asynchronously on config.c through c_2; nothing here waits for
        // them.
        Tasks.call(config.c, c_2(0, config, configSettings))

        val defaultsConfig = remoteConfig
        val context = defaultsConfig.a
        // Defaults come from entry elements that have key and value children. For example, an
        // entry with key k and value v gives k→v, and a repeated key keeps the later value.
        val defaults = HashMap<String, String>()
        try {
            val resources: Resources? = context.resources
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML.")
            } else {
                val xml = resources.getXml(2132148230)
                var eventType = xml.eventType
                var tag: String? = null
                var key: String? = null
                var value: String? = null
                // tag tracks the open element so that only text directly under key or value is
                // taken. Each end tag clears it, so text between elements is ignored.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            // An entry that lacks a key or a value is dropped with a warning, and
                            // both are cleared so the next entry starts fresh.
                            if (key != null && value != null) {
                                defaults[key] = value
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag.")
                            }
                            key = null
                            value = null
                        }
                        tag = null
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        when (tag) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w("FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML.")
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            // Only a log is written here: entries read before the error stay in defaults and are
            // still stored below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }

        run {
            // On a JSONException the defaults are skipped; otherwise the container is stored
            // through defaultsConfig.f.d and then passed to p_2(8).
            val defaultsContainer = try {
                val containerBuilder = f_2.c()
                containerBuilder.a = JSONObject(defaults)
                containerBuilder.a()
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                Tasks.forResult<Void?>(null)
                return@run
            }
            defaultsConfig.f.d(defaultsContainer).onSuccessTask(T3.i.INSTANCE, p_2(8))
        }

        // Listener to real time updates
        val updateHandler = RemoteConfigUpdateHandler(this)
        val realtime = remoteConfig.j
        // The handler has just been added, so the set is never empty at this check and e(0L) on
        // realtime.c is called each time.
        synchronized(realtime) {
            (realtime.b as LinkedHashSet<Any>).add(updateHandler)
            synchronized(realtime) {
                if (!(realtime.b as LinkedHashSet<*>).isEmpty()) {
                    (realtime.c as M4.o_2).e(0L)
                }
            }
        }

        val fetchConfig = remoteConfig
        val fetchHandler = fetchConfig.g
        val metadata = fetchHandler.g
        // If no interval is stored in the metadata, i.i is used.
        val minimumFetchInterval = metadata.a.getLong("minimum_fetch_interval_in_seconds", i.i)
        // A copy is made so the fetch-type header does not change fetchHandler.h itself.
        val headers = HashMap(fetchHandler.h)
        headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
        val pendingTask = fetchHandler.e.b()
        val fetchTask = pendingTask
            .continueWithTask(fetchHandler.c, L1.j_2(fetchHandler, minimumFetchInterval, headers))
            .onSuccessTask(T3.i.INSTANCE, p_2(9))
        // After d_2 runs on config.c, SplashCallback(this, 1) gets the result; this listener is
        // scoped to this activity.
        fetchTask.onSuccessTask(fetchConfig.c, d_2(fetchConfig))
            .addOnCompleteListener(this, SplashCallback(this, 1))

        googleMobileAdsConsentManager = AdsConsentManager.lock.d(applicationContext)

        val find = getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // With no active network or no capabilities, the ad and consent steps are skipped
        // entirely.
        val net = find.activeNetwork ?: run { openNextScreen(); return }
        val caps = find.getNetworkCapabilities(net) ?: run { openNextScreen(); return }
        // Online means Wi-Fi, cellular or Ethernet; a network with only a Bluetooth transport
        // counts as offline here.
        val isOnline = with(caps) {
                    hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI)
            || (
                hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR)
            || (
                hasTransport(
            NetworkCapabilities.TRANSPORT_ETHERNET
          )
        )
      )
    }

        if (!isOnline) {
            openNextScreen()
            return
        }

        // Every other online launch goes through consent and ads
        val prefs = sessionManager.b as SharedPreferences
        // The value flips between 0 and 1. Example: the first online launch stores 1 and goes on,
        // the second stores 0 and gathers consent, the third stores 1 again.
        val shouldShow = prefs.getInt("show_open_app", 0)
        val editor = prefs.edit()
        sessionManager.c = editor
        if (shouldShow == 0) {
            // First launch of the pair: mark it and go on
            editor.putInt("show_open_app", 1)
            (sessionManager.c as SharedPreferences.Editor).apply()
        } else {
            // Second launch of the pair: reset the mark and gather consent
            editor.putInt("show_open_app", 0)
            (sessionManager.c as SharedPreferences.Editor).apply()

            // On that launch, premium users fall through to openNextScreen.
            if (!(sessionManager.b as SharedPreferences).getBoolean("premium_user", false)) {
                SplashTimer(this).start()

                val consentCallback = SplashCallback(this, 0)
                val debugSettings = k4.e_2(this, 1).a()
                val paramsBuilder = x0.s_2()
                paramsBuilder.a = debugSettings
                val params = g_2(paramsBuilder)
                (googleMobileAdsConsentManager.owner as zzj).requestConsentInfoUpdate(
                    this,
                    params,
                    ConsentInfoUpdateCallback(0, this, consentCallback),
                    EventDispatcher(consentCallback, 0)
                )
                // canRequestAds is checked right away so ads can start on consent that is already
                // stored; the started flag stops a later initAds call from repeating the setup.
                // This path returns without calling openNextScreen.
                if ((googleMobileAdsConsentManager.owner as zzj).canRequestAds()) initAds()
                return
            }
        }
        // This is reached on the first launch of each pair, or on the second for premium users.
        openNextScreen()
    }
}
