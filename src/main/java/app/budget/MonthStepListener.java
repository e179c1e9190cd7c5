/*
 * Handles taps on MainActivity's month navigation. Kind 0 steps the selected month back by one,
 * and any other kind steps it forward by one, rolling the year over at January and December. Both
 * paths write the month and year LiveData of the activity's BudgetViewModel and then call refresh.
 * Taps are ignored while the view model's syncing value is TRUE; HomeUiObserver sets it to false
 * when no sync can run.
 */
package app.budget;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import tk.fennetro.minhasdespesas.ui.home.MainActivity;

public final class MonthStepListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MonthStepListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // This is the result of the back step when the current month is 1. That branch never
        // reassigns it, so the month becomes 12 together with the year decrement.
        int newMonth = 12;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    int unused = MainActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    BudgetViewModel viewModel = activity.getViewModel();
                    // Only an exact TRUE blocks the step; a null or FALSE syncing value lets it
                    // through.
                    if (!Intrinsics.areEqual(viewModel.getSyncing().getValue(), Boolean.TRUE)) {
                        MutableLiveData<Integer> monthData = viewModel.getMonth();
                        Integer current = (Integer) monthData.getValue();
                        if (current == null || current.intValue() != 1) {
                            Integer value = (Integer) monthData.getValue();
                            // A null month counts as 0 before the subtraction; month 5 becomes 4.
                            newMonth = (value == null ? Integer.valueOf(0) : value).intValue() - 1;
                        } else {
                            // Going back from January: previous year, month stays at 12
                            MutableLiveData<Integer> yearData = viewModel.getYear();
                            Integer year = (Integer) yearData.getValue();
                            // The year is written before the month. For example, month 1 of year Y
                            // gives year Y-1 and month 12.
                            yearData.setValue((year == null ? Integer.valueOf(0) : year).intValue() - 1);
                        }
                        monthData.setValue(newMonth);
                        // Reload only after both LiveData writes, so the view model reads the new
                        // month and year together.
                        viewModel.refresh();
                    }
                    return;
                }
            default:
                {
                    int unused = MainActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    BudgetViewModel viewModel = activity.getViewModel();
                    if (!Intrinsics.areEqual(viewModel.getSyncing().getValue(), Boolean.TRUE)) {
                        MutableLiveData<Integer> monthData = viewModel.getMonth();
                        Integer current = (Integer) monthData.getValue();
                        Integer nextMonth;
                        if (current == null || current.intValue() != 12) {
                            Integer value = (Integer) monthData.getValue();
                            // Month 7 becomes 8; a null month counts as 0 and becomes 1.
                            nextMonth = (value == null ? Integer.valueOf(0) : value).intValue() + 1;
                        } else {
                            // Going forward from December: next year, month 1
                            MutableLiveData<Integer> yearData = viewModel.getYear();
                            Integer year = (Integer) yearData.getValue();
                            // Year Y month 12 becomes year Y+1 month 1. As in the back step, the
                            // year is set before the month and refresh follows both writes.
                            yearData.setValue((year == null ? Integer.valueOf(0) : year).intValue() + 1);
                            nextMonth = 1;
                        }
                        monthData.setValue(nextMonth);
                        viewModel.refresh();
                    }
                    return;
                }
        }
    }
}
