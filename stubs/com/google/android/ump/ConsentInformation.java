// Stand-in for the User Messaging Platform's ConsentInformation.
package com.google.android.ump;

import android.app.Activity;

/**
 * Unlike the library, declares only two methods.
 */
public interface ConsentInformation {
    void requestConsentInfoUpdate(Activity activity, y3.g_2 params, OnConsentInfoUpdateSuccessListener onSuccess, consent.ConsentInfoUpdateFailureListener onFailure);

    boolean canRequestAds();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }
}
