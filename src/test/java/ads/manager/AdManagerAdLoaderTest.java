/*
 * Tests AdManagerAdLoader.load. A null argument must fail with its own message, checked in the
 * order context, ad unit, request. Valid arguments must reach the load callback with an
 * interstitial ad.
 */
package ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;

public class AdManagerAdLoaderTest {

    @Test
    public void loadChecksContextThenAdUnitThenRequest() {
        // A ContextWrapper with no base context passes the context check, as the second
        // assertion's message shows.
        Context context = new android.content.ContextWrapper(null);
        AdManagerRequestBase noRequest = null;
        AdManagerLoadCallback noCallback = null;
        // Each call keeps the earlier arguments valid and makes the next one null, so the messages
        // show the order in which the checks run.
        assertEquals("Context cannot be null.", assertThrows(NullPointerException.class,
                () -> AdManagerAdLoader.load(null, null, noRequest, noCallback)).getMessage());
        assertEquals("AdUnitId cannot be null.", assertThrows(NullPointerException.class,
                () -> AdManagerAdLoader.load(context, null, noRequest, noCallback)).getMessage());
        assertEquals("AdManagerAdRequest cannot be null.", assertThrows(NullPointerException.class,
                () -> AdManagerAdLoader.load(context, "unit", noRequest, noCallback)).getMessage());

        // Past the checks, the request goes to the Mobile Ads stand-in and the callback hears the ad.
        Object[] loaded = new Object[1];
        AdManagerAdLoader.load(context, "unit", new AdManagerRequestBase() {}, new AdManagerLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                loaded[0] = ad;
            }
        });
        // loaded[0] is read right after load returns, so the callback must already have run by
        // then.
        assertTrue(loaded[0] instanceof InterstitialAd);
    }
}
