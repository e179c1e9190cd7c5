// Stand-in for Google Mobile Ads' AdLoadCallback.
package Q1;

public abstract class d_2 {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(l_2 loadAdError) {
    }
}
