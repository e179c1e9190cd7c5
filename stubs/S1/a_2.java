// Stand-in for Google Mobile Ads' AppOpenAd.AppOpenAdLoadCallback, on the app-open load callback type the load task takes.
package S1;

public abstract class a_2 extends app.ads.loading.AppOpenLoadCallback {
}
