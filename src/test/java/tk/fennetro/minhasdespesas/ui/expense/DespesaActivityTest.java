/*
 * Fills in and saves the new-expense form under Robolectric, then reads the expense and
 * installment tables back as text. With a valid count it checks what the save wrote; with a bad
 * installment count it checks that nothing was written and the field was flagged.
 */
package tk.fennetro.minhasdespesas.ui.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;

import java.text.NumberFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.backup.DatabaseHelper;
import tk.fennetro.minhasdespesas.R;

@RunWith(RobolectricTestRunner.class)
public class DespesaActivityTest {

    /** The Application starts Koin for each test; a process starts it once. */
    @org.junit.After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    /**
     * Types the value as digits and picks a December day (month 11, zero-based). It then ticks
     * repeat and the installments option, enters the count and saves, without idling afterwards.
     */
    private DespesaActivity fill(String installments) {
        DespesaActivity activity = Robolectric.buildActivity(DespesaActivity.class).setup().get();
        activity.descriptionInput.setText("Curso");
        activity.valueInput.setText("12345");
        activity.dateInput.performClick();
        pickDate(2024, 11, 10);
        activity.repeatCheckBox.performClick();
        activity.installmentsOption.performClick();
        activity.installmentsInput.setText(installments);
        activity.findViewById(R.id.btn_despesa_salvar).performClick();
        return activity;
    }

    /** Picks a date (month zero-based) in the date picker dialog that is showing and confirms it. */
    public static void pickDate(int year, int month, int day) {
        ShadowLooper.idleMainLooper();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Joins the columns with | and ends each row with ;, so no rows give an empty string.
     */
    private String rows(DespesaActivity activity, String sql) {
        StringBuilder out = new StringBuilder();
        DatabaseHelper helper = new DatabaseHelper(activity);
        try (Cursor c = helper.getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) {
                    out.append(c.getString(i)).append(i + 1 < c.getColumnCount() ? "|" : ";");
                }
            }
        }
        // The helper is closed after the cursor, which the try block has already closed.
        helper.close();
        return out.toString();
    }

    @Test
    public void savesThreeInstallmentsAcrossDecember() {
        DespesaActivity activity = fill("3");

        // The digits 12345 are shown as the currency amount 123.45 in the default locale.
        assertEquals(NumberFormat.getCurrencyInstance().format(123.45), activity.valueInput.getText().toString());
        assertTrue(activity.isFinishing());
        assertEquals("Curso|123.45|20241210|3|0;",
                rows(activity, "SELECT descricao, valor, vencimento, parcelas, permanente FROM despesa"));
        // Dates are stored as yyyymmdd numbers. The installments keep day 10, step one month each
        // and roll into the next year, and each one gets " n / 3" after the description.
        assertEquals("Curso 1 / 3|20241210;Curso 2 / 3|20250110;Curso 3 / 3|20250210;",
                rows(activity, "SELECT descricao, vencimento FROM parcela ORDER BY _id"));
    }

    @Test
    public void zeroInstallmentsShowsErrorAndSavesNothing() {
        DespesaActivity activity = fill("0");

        // A zero count sets the second installments error on the field, keeps the form open and
        // leaves despesa empty.
        assertEquals(activity.getString(R.string.pref_despesa_error_parcelas2), activity.installmentsInput.getError().toString());
        assertFalse(activity.isFinishing());
        assertEquals("", rows(activity, "SELECT _id FROM despesa"));
    }
}
