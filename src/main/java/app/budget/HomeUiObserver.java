package app.budget;

import android.view.View;

import androidx.lifecycle.Q_2;

import collections.CollectionHelpers;

import com.google.firebase.auth.FirebaseAuth;

import coroutines.Launcher;

import functions.UnaryFunction;

import installments.InstallmentAdapter;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import ranges.IntSpan;
import ranges.Progression;

import runtime.Checks;
import runtime.LambdaBase;

import sequences.SequenceIterable;

import strings.DelimitedRanges;
import strings.DelimiterSearch;
import strings.StringHelpers;

import tk.fennetro.minhasdespesas.ui.home.MainActivity;

import units.UnitValue;

public final class HomeUiObserver extends LambdaBase implements UnaryFunction {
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
                    Boolean visible = (Boolean) value;
                    Checks.requireNotNull(visible);
                    if (visible) {
                        int unused = MainActivity.DEFAULT_VALUE;
                        activity.getBinding().adContainer.setVisibility(0);
                    } else {
                        int unused = MainActivity.DEFAULT_VALUE;
                        activity.getBinding().adContainer.setVisibility(8);
                    }
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    Boolean loading = (Boolean) value;
                    Checks.requireNotNull(loading);
                    if (loading) {
                        int unused = MainActivity.DEFAULT_VALUE;
                        activity.getViewModel().refresh();
                        FirebaseAuth auth = activity.auth;
                        if (auth == null) {
                            Checks.throwUninitialized("auth");
                            throw null;
                        }
                        if (auth.f != null && activity.isOnline()) {
                            Launcher.launch(Q_2.h(activity), null, new SyncJob(activity, null), 3);
                        } else {
                            activity.getViewModel().syncing.j(Boolean.FALSE);
                        }
                        View loadingView = activity.getBinding().rlLoading;
                        Checks.requireValue(loadingView, "rlLoading");
                        loadingView.setVisibility(0);
                        View listView = activity.getBinding().rvList;
                        Checks.requireValue(listView, "rvList");
                        listView.setVisibility(8);
                        activity.getBinding().btnPrevious.setEnabled(false);
                        activity.getBinding().btnNext.setEnabled(false);
                    } else {
                        int unused = MainActivity.DEFAULT_VALUE;
                        View loadingView = activity.getBinding().rlLoading;
                        Checks.requireValue(loadingView, "rlLoading");
                        loadingView.setVisibility(8);
                        View listView = activity.getBinding().rvList;
                        Checks.requireValue(listView, "rvList");
                        listView.setVisibility(0);
                        activity.getBinding().btnPrevious.setEnabled(true);
                        activity.getBinding().btnNext.setEnabled(true);
                    }
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    String balance = (String) value;
                    int unused = MainActivity.DEFAULT_VALUE;
                    activity.getBinding().tvBalance.setText(balance);
                    return UnitValue.INSTANCE;
                }
            case 3:
                {
                    // Value has the form "month/year"; the month becomes its name from the string array
                    String monthYear = (String) value;
                    Checks.requireNotNull(monthYear);
                    String[] delimiters = {"/"};
                    String delimiter = delimiters[0];
                    List parts;
                    if (delimiter.length() == 0) {
                        List delimiterList = Arrays.asList(delimiters);
                        Checks.requireValue(delimiterList, "asList(this)");
                        DelimitedRanges ranges = new DelimitedRanges(monthYear, 0, 0, new DelimiterSearch(delimiterList, false));
                        SequenceIterable iterable = new SequenceIterable(ranges);
                        ArrayList pieces = new ArrayList<>(CollectionHelpers.sizeOrDefault(iterable));
                        parts = pieces;
                        Iterator iterator = ranges.iterator();
                        while (iterator.hasNext()) {
                            Progression range = (IntSpan) iterator.next();
                            Checks.requireParameter(range, "range");
                            int end = range.last + 1;
                            pieces.add(monthYear.subSequence(range.first, end).toString());
                        }
                    } else {
                        parts = StringHelpers.split(0, monthYear, delimiter, false);
                    }
                    String label = activity.getResources().getStringArray(2130903040)[Integer.parseInt(StringHelpers.trim((String) parts.get(0))
                            .toString()) - 1] + " / " + (String) parts.get(1);
                    activity.getBinding().tvMonth.setText(label);
                    activity.getBinding().tvMonth.setContentDescription(label);
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    List installments = (List) value;
                    InstallmentAdapter adapter = new InstallmentAdapter();
                    adapter.currencyFormat = NumberFormat.getCurrencyInstance();
                    adapter.items = installments;
                    adapter.context = activity;
                    // Today's date as a yyyyMMdd number
                    Calendar calendar = Calendar.getInstance();
                    int day = calendar.get(5);
                    int month = calendar.get(2) + 1;
                    String year = String.valueOf(calendar.get(1));
                    String yearMonth = (month < 10 ? com.google.android.gms.internal.play_billing.a_2.f(year, "0") : year) + month;
                    adapter.today = Long.valueOf((day < 10 ? com.google.android.gms.internal.play_billing.a_2.f(yearMonth, "0") : yearMonth)
                            + day);
                    int unused = MainActivity.DEFAULT_VALUE;
                    activity.getBinding().rvList.setAdapter(adapter);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
