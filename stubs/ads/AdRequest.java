// Stands in for Google Mobile Ads' AdRequest under the name the ad-manager classes use; the shared stand-in holds the builder data.
package ads;

public abstract class AdRequest extends com.google.android.gms.ads.AdRequest {
    protected AdRequest(y2.AdRequestBuilder builder) {
        super(builder);
    }
}
