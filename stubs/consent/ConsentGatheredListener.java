// Stand-in for the User Messaging Platform's ConsentForm.OnConsentFormDismissedListener.
package consent;

public interface ConsentGatheredListener {
    void onConsentGathered(FormError formError);
}
