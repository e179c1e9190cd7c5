// Stand-in for the User Messaging Platform's consent information: an update succeeds, after which ads may be requested.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

public final class zzj implements ConsentInformation {
    public boolean updated;

    @Override
    public void requestConsentInfoUpdate(Activity activity, y3.g_2 params, OnConsentInfoUpdateSuccessListener onSuccess, consent.ConsentInfoUpdateFailureListener onFailure) {
        updated = true;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    @Override
    public boolean canRequestAds() {
        return updated;
    }
}
