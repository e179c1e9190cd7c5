// Stands in for Google Mobile Ads' AdLoadCallback under the name the ad-manager classes use; the shared stand-in Q1.d_2 does the work.
package ads;

public abstract class AdLoadCallback extends Q1.d_2 {
}
