/*
 * Loads an ad manager ad: it checks that the context, ad unit id and request are non-null, then
 * gives the request's a field and the callback to a new zzblr built from the context and id.
 */
package ads.manager;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzblr;

import fullscreen.FullScreenAd;

public abstract class AdManagerAdLoader extends FullScreenAd{
    public static void load(Context context, String adUnitId, AdManagerRequestBase adRequest, AdManagerLoadCallback callback) {
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        Preconditions.checkNotNull(adRequest, "AdManagerAdRequest cannot be null.");

        new zzblr(context, adUnitId).zza(adRequest.a, callback);
    }
}
