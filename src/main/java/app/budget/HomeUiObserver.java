/*
 * Applies each value it is handed (it is a one-argument function) to MainActivity's views, and
 * kind picks how. Kind 0 shows or hides the ad button. Kind 1 switches between the loading and
 * list states and may start a sync. Kind 2 sets the balance text, kind 3 sets the month label, and
 * any other kind installs a new installment list adapter. Each instance is bound to one activity
 * and one kind at construction. The activity's binding and view model must be ready before invoke
 * is called.
 */
package app.budget;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.firebase.auth.FirebaseAuth;

import home.SyncLambda;

import installments.InstallmentAdapter;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import tk.fennetro.minhasdespesas.ui.home.MainActivity;

public final class HomeUiObserver extends Lambda implements Function1 {
    /**
     * Selects the branch of invoke; every value other than 0 to 3 falls through to the installment
     * list branch.
     */
    public final int kind;
    public final MainActivity activity;

    public HomeUiObserver(MainActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    // The value must be a non-null Boolean; checkNotNull throws on null before any
                    // view changes.
                    Boolean visible = (Boolean) value;
                    Intrinsics.checkNotNull(visible);
                    if (visible) {
                        int unused = MainActivity.DEFAULT_VALUE;
                        // Visibility 0 shows the ad button; 8 in the other branch removes it from
                        // the layout.
                        activity.getBinding().btnAd.setVisibility(0);
                    } else {
                        int unused = MainActivity.DEFAULT_VALUE;
                        activity.getBinding().btnAd.setVisibility(8);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Boolean loading = (Boolean) value;
                    Intrinsics.checkNotNull(loading);
                    if (loading) {
                        int unused = MainActivity.DEFAULT_VALUE;
                        // A true value first asks the view model to reload, then decides whether a
                        // remote sync can run.
                        activity.getViewModel().refresh();
                        FirebaseAuth auth = activity.auth;
                        // auth is a late-initialized property; reaching this point before it is
                        // set throws instead of continuing.
                        if (auth == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("auth");
                            throw null;
                        }
                        // A sync starts only for a signed-in user with a network, in the
                        // activity's lifecycle scope, so it is cancelled with the activity.
                        // Otherwise syncing is set to false, which is the value MonthStepListener
                        // checks before letting the month buttons act.
                        if (auth.getCurrentUser() != null && activity.isNetworkAvailable()) {
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncLambda(activity, null));
                        } else {
                            activity.getViewModel().getSyncing().setValue(Boolean.FALSE);
                        }
                        // In the loading state the progress layout is shown, the list is hidden
                        // and both month buttons are disabled, so the month cannot change
                        // mid-load.
                        View loadingView = activity.getBinding().rlLoading;
                        Intrinsics.checkNotNullExpressionValue(loadingView, "rlLoading");
                        loadingView.setVisibility(0);
                        View listView = activity.getBinding().rvList;
                        Intrinsics.checkNotNullExpressionValue(listView, "rvList");
                        listView.setVisibility(8);
                        activity.getBinding().btnPrevious.setEnabled(false);
                        activity.getBinding().btnNext.setEnabled(false);
                    } else {
                        int unused = MainActivity.DEFAULT_VALUE;
                        // A false value reverses each change made by the loading branch.
                        View loadingView = activity.getBinding().rlLoading;
                        Intrinsics.checkNotNullExpressionValue(loadingView, "rlLoading");
                        loadingView.setVisibility(8);
                        View listView = activity.getBinding().rvList;
                        Intrinsics.checkNotNullExpressionValue(listView, "rvList");
                        listView.setVisibility(0);
                        activity.getBinding().btnPrevious.setEnabled(true);
                        activity.getBinding().btnNext.setEnabled(true);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    String balance = (String) value;
                    int unused = MainActivity.DEFAULT_VALUE;
                    activity.getBinding().tvBalance.setText(balance);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Value has the form "month/year"; the month becomes its name from the string array
                    String monthYear = (String) value;
                    Intrinsics.checkNotNull(monthYear);
                    String[] delimiters = {"/"};
                    String delimiter = delimiters[0];
                    List parts;
                    // Splits on "/" without ignoring case and with no limit, so parts.get(0) is
                    // the month and parts.get(1) the year; a value with no "/" fails on get(1).
                    parts = StringsKt.split(monthYear, delimiters, false, 0);
                    // The trimmed month is parsed and reduced by one to index the string array.
                    // For "3/99", index 2 is used and the label becomes that entry followed by " /
                    // 99". A non-numeric month throws NumberFormatException, and a month outside
                    // the array's range throws ArrayIndexOutOfBoundsException.
                    String label = activity.getResources().getStringArray(2130903040)[Integer.parseInt(StringsKt.trim((String) parts.get(0))
                            .toString()) - 1] + " / " + (String) parts.get(1);
                    activity.getBinding().tvMonth.setText(label);
                    // The same label is reused as the content description for accessibility
                    // services.
                    activity.getBinding().tvMonth.setContentDescription(label);
                    return Unit.INSTANCE;
                }
            default:
                {
                    List installments = (List) value;
                    // A fresh adapter is built for each emitted list rather than updating the
                    // existing one. It gets the default-locale currency format and the activity.
                    InstallmentAdapter adapter = new InstallmentAdapter();
                    adapter.currencyFormat = NumberFormat.getCurrencyInstance();
                    adapter.items = installments;
                    adapter.activity = activity;
                    // Today's date as a yyyyMMdd number
                    Calendar calendar = Calendar.getInstance();
                    int day = calendar.get(5);
                    // Calendar months are zero-based, so one is added to get 1 to 12.
                    int month = calendar.get(2) + 1;
                    String year = String.valueOf(calendar.get(1));
                    // A month or day below 10 takes the branch through a_2.f with "0" before the
                    // number is concatenated, in line with the yyyyMMdd form above.
                    String yearMonth = (month < 10 ? com.google.android.gms.internal.play_billing.a_2.f(year, "0") : year) + month;
                    adapter.today = Long.valueOf((day < 10 ? com.google.android.gms.internal.play_billing.a_2.f(yearMonth, "0") : yearMonth)
                            + day);
                    int unused = MainActivity.DEFAULT_VALUE;
                    activity.getBinding().rvList.setAdapter(adapter);
                    return Unit.INSTANCE;
                }
        }
    }
}
