// Stand-in for the User Messaging Platform's internal holder that hands out the consent information.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {
    public final Context context;

    public zza(Context context) {
        this.context = context;
    }

    public static zza zza(Context context) {
        return new zza(context);
    }

    public zzj zzb() {
        return new zzj();
    }
}
