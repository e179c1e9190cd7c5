// Stands in for Google Mobile Ads' full-screen ad base under the name AdManagerAdLoader uses; the shared InterstitialAd stand-in does the work.
package fullscreen;

public abstract class FullScreenAd extends com.google.android.gms.ads.interstitial.InterstitialAd {
}
