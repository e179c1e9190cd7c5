// Stand-in for the User Messaging Platform's ConsentInformation.OnConsentInfoUpdateFailureListener.
package consent;

public interface ConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError formError);
}
