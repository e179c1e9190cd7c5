// Stand-in for Google Mobile Ads' internal error reporter: logs the reported exception under its tag.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class zzbtq {
    public static zzbtq zza(Context context) {
        return new zzbtq();
    }

    public void zzh(Throwable error, String tag) {
        Log.w("Ads", tag, error);
    }
}
