package app.budget;

import android.view.View;

import androidx.lifecycle.C_2;

import runtime.Checks;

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
        int newMonth = 12;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    int unused = MainActivity.DEFAULT_VALUE;
                    Checks.requireParameter(activity, "this$0");
                    HomeViewModel viewModel = activity.getViewModel();
                    if (!Checks.areEqual(viewModel.syncing.d(), Boolean.TRUE)) {
                        C_2 monthData = viewModel.month;
                        Integer current = (Integer) monthData.d();
                        if (current == null || current.intValue() != 1) {
                            Integer value = (Integer) monthData.d();
                            newMonth = (value == null ? Integer.valueOf(0) : value).intValue() - 1;
                        } else {
                            // Going back from January: previous year, month stays at 12
                            C_2 yearData = viewModel.year;
                            Integer year = (Integer) yearData.d();
                            yearData.j((year == null ? Integer.valueOf(0) : year).intValue() - 1);
                        }
                        monthData.j(newMonth);
                        viewModel.refresh();
                    }
                    return;
                }
            default:
                {
                    int unused = MainActivity.DEFAULT_VALUE;
                    Checks.requireParameter(activity, "this$0");
                    HomeViewModel viewModel = activity.getViewModel();
                    if (!Checks.areEqual(viewModel.syncing.d(), Boolean.TRUE)) {
                        C_2 monthData = viewModel.month;
                        Integer current = (Integer) monthData.d();
                        Integer nextMonth;
                        if (current == null || current.intValue() != 12) {
                            Integer value = (Integer) monthData.d();
                            nextMonth = (value == null ? Integer.valueOf(0) : value).intValue() + 1;
                        } else {
                            // Going forward from December: next year, month 1
                            C_2 yearData = viewModel.year;
                            Integer year = (Integer) yearData.d();
                            yearData.j((year == null ? Integer.valueOf(0) : year).intValue() + 1);
                            nextMonth = 1;
                        }
                        monthData.j(nextMonth);
                        viewModel.refresh();
                    }
                    return;
                }
        }
    }
}
