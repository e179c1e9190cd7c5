// Stand-in for Google Mobile Ads' RewardedInterstitialAdLoadCallback.
package m2;

public abstract class b_2 extends Q1.d_2 {
}
