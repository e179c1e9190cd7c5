// Stand-in for Google Mobile Ads' AppOpenAd: loads through the app-open load task and reports dismissed when shown.
package S1;

import android.app.Activity;
import android.content.Context;


import app.ads.loading.AppOpenLoadCallback;
import app.ads.loading.DispatchRunnable;

public class b_2 {
    public Q1.k_2 fullScreenContentCallback;

    public static void load(Context context, String adUnitId, Q1.g_2 request, int orientation, AppOpenLoadCallback callback) {
        new DispatchRunnable(context, adUnitId, request, callback, 0).run();
    }

    public Q1.k_2 getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(Q1.k_2 callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.a();
        }
    }
}
