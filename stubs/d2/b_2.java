// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback.
package d2;

public abstract class b_2 extends Q1.d_2 {
}
