package locks;

import android.content.Context;

import app.ads.AdsConsentManager;

/**
 * Creates a shared instance on first use and hands out the same one after. Kind 3 holds the ads
 * consent manager.
 */
public final class LazyHolder {
    public final int kind;

    public LazyHolder(int kind) {
        this.kind = kind;
    }

    public AdsConsentManager d(Context context) {
        AdsConsentManager instance = AdsConsentManager.instance;
        if (instance == null) {
            synchronized (this) {
                instance = AdsConsentManager.instance;
                if (instance == null) {
                    instance = new AdsConsentManager(context);
                    AdsConsentManager.instance = instance;
                }
            }
        }
        return instance;
    }
}
