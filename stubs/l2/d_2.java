// Stand-in for Google Mobile Ads' RewardedAdLoadCallback.
package l2;

public abstract class d_2 extends Q1.d_2 {
}
