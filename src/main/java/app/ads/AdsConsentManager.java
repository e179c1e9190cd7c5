/*
 * Gates ad requests on consent and, in a second role, acts as the splash screen's callback once
 * consent has been checked. The Context constructor stores the consent information from the
 * consent SDK in owner. The SplashActivity constructor stores that activity there instead. Each
 * method therefore casts owner to the type its constructor stored.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;

import tk.fennetro.minhasdespesas.SplashActivity;
import tk.fennetro.minhasdespesas.ui.home.MainActivity;

public final class AdsConsentManager {
    public static volatile AdsConsentManager instance;
    public static final locks.LazyHolder lock = new locks.LazyHolder(3);
    // Holds the consent information, or the splash activity when used as its callback.
    public final Object owner;

    public AdsConsentManager(Context context) {
        zzj consentInformation = zza.zza(context).zzb();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(...)");
        owner = consentInformation;
    }

    public void onConsentChecked() {
        SplashActivity splashActivity = (SplashActivity) this.owner;
        AdsConsentManager adsConsentManager = splashActivity.googleMobileAdsConsentManager;
        // onConsentChecked needs the splash activity's own manager to be set first; while that is
        // still null, this throws instead of continuing.
        if (adsConsentManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        }
        // MainActivity is started only when consent allows ad requests; otherwise nothing happens
        // here and the splash screen stays open.
        if (((zzj) adsConsentManager.owner).canRequestAds()) {
            Intent intent = new Intent(splashActivity.getBaseContext(), MainActivity.class);
            splashActivity.startActivity(intent);
        }
    }

    public AdsConsentManager(SplashActivity owner) {
        this.owner = owner;
    }
}
