/*
 * Reads the selected month and year from BudgetViewModel and works out a target month. It writes
 * the year and then the month back and calls refresh. Kind 0 queries the parcela table directly
 * through a new DatabaseHelper.
 */
package home;

import android.database.Cursor;
import android.view.View;

import java.util.Calendar;

import app.backup.DatabaseHelper;
import app.budget.BudgetViewModel;
import app.util.DateUtils;

import tk.fennetro.minhasdespesas.ui.home.MainActivity;

/**
 * Home buttons that jump to a month, like MonthStepListener and likewise not while syncing:
 * kind 0 (overdue button) to the month of the oldest unpaid installment before the selected month,
 * kind 1 (month button) to the current month.
 */
public final class ActionListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ActionListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        BudgetViewModel viewModel = activity.getViewModel();
        if (Boolean.TRUE.equals(viewModel.getSyncing().getValue())) {
            return;
        }
        int month;
        int year;
        if (kind == 0) {
            // Day 0 gives a value below every date of the selected month. For example, March 2024
            // gives 20240300, so only due dates in February 2024 or earlier qualify.
            long monthStart = DateUtils.generateDate(0, viewModel.getMonth().getValue(), viewModel.getYear().getValue());
            Cursor cursor = new DatabaseHelper(activity).getReadableDatabase().rawQuery(
                    "SELECT MIN(vencimento) FROM parcela WHERE vencimento < ? AND pagamento = 0 AND situacao = 0",
                    new String[]{String.valueOf(monthStart)});
            // MIN over no rows still yields one row holding NULL, which getLong reads as 0. So
            // having no overdue installment ends the click at the check below.
            long oldest = cursor.moveToFirst() ? cursor.getLong(0) : 0L;
            cursor.close();
            if (oldest == 0L) {
                return;
            }
            // For example, 20231115 / 100 is 202311, and % 100 gives month 11; 20231115 / 10000
            // gives year 2023.
            month = (int) (oldest / 100 % 100);
            year = (int) (oldest / 10000);
        } else {
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH is zero-based, so adding 1 gives the 1 to 12 month that kind 0 also
            // produces.
            month = calendar.get(Calendar.MONTH) + 1;
            year = calendar.get(Calendar.YEAR);
        }
        viewModel.getYear().setValue(year);
        viewModel.getMonth().setValue(month);
        viewModel.refresh();
    }
}
