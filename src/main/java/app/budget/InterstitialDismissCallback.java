/*
 * Full-screen content callback for MainActivity's interstitial. Both a() and b(adError) clear the
 * activity's interstitialAd. a() also sets the "anuncios" count in the session preferences to 0
 * and starts DespesaActivity.
 */
package app.budget;

import android.content.Intent;
import android.content.SharedPreferences;

import tk.fennetro.minhasdespesas.ui.expense.DespesaActivity;
import tk.fennetro.minhasdespesas.ui.home.MainActivity;

public final class InterstitialDismissCallback extends Q1.k_2 {
    public final MainActivity activity;

    public InterstitialDismissCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        MainActivity mainActivity = this.activity;
        mainActivity.interstitialAd = null;
        session.SessionManager sessionManager = mainActivity.sessionManager;
        if (sessionManager == null) {
            // sessionManager is a late-initialized property. If it is unset, this throws before
            // the counter reset or the navigation run.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        // Reset the ad counter, then open the expense screen
        SharedPreferences.Editor edit = ((SharedPreferences) sessionManager.b).edit();
        sessionManager.c = edit;
        // The editor is kept in sessionManager.c and applied through that field. apply() writes
        // asynchronously, so the activity starts without waiting for the disk write.
        edit.putInt("anuncios", 0);
        ((SharedPreferences.Editor) sessionManager.c).apply();
        MainActivity mainActivity2 = this.activity;
        mainActivity2.startActivity(new Intent(mainActivity2, DespesaActivity.class));
    }

    @Override
    public final void b(Q1.a_2 adError) {
        this.activity.interstitialAd = null;
    }
}
