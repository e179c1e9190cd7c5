/*
 * Handles the two buttons of the expense form. Type 0 validates the form, saves one despesa row
 * and then one parcela row per installment, and closes the activity. Any other type opens a date
 * picker seeded with the activity's current date. Field values and the chosen date are read from
 * the DespesaActivity passed in.
 */
package expense.ui;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.View;

import app.backup.DatabaseHelper;

import datepicker.DatePickerFragment;

import tk.fennetro.minhasdespesas.R;
import tk.fennetro.minhasdespesas.ui.expense.DespesaActivity;

public final class ExpenseClickListener implements View.OnClickListener{
    public final int type;
    public final DespesaActivity activity;

    public ExpenseClickListener(DespesaActivity despesaActivity, int type) {
        this.type = type;
        this.activity = despesaActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DespesaActivity despesaActivity = this.activity;
                // Checks run in a fixed order (description, then value, then installment count)
                // and stop at the first failure, which marks that field with an error and focuses
                // it without saving anything.
                if (TextUtils.isEmpty(despesaActivity.descriptionInput.getText().toString().trim())) {
                    despesaActivity.descriptionInput.setError(despesaActivity.getString(R.string.pref_despesa_error_titulo));
                    despesaActivity.descriptionInput.requestFocus();
                    return;
                }
                // A value of exactly 0.0 skips every save step and falls through to the value
                // error below.
                if (despesaActivity.value != 0.0d) {
                    if (despesaActivity.installmentsOption.isChecked()) {
                        if (TextUtils.isEmpty(despesaActivity.installmentsInput.getText().toString().trim())) {
                            despesaActivity.installmentsInput.setError(despesaActivity.getString(R.string.pref_despesa_error_parcelas));
                            despesaActivity.installmentsInput.requestFocus();
                            return;
                        } else if (despesaActivity.installmentsInput.getText().toString().trim().equals("0")) {
                            despesaActivity.installmentsInput.setError(despesaActivity.getString(R.string.pref_despesa_error_parcelas2));
                            despesaActivity.installmentsInput.requestFocus();
                            return;
                        }
                    }
                    String title = despesaActivity.descriptionInput.getText().toString().trim();
                    double amount = despesaActivity.value;
                    int year = despesaActivity.year;
                    int month = despesaActivity.month;
                    int day = despesaActivity.day;
                    // The due date is stored as a long parsed from the year, month and day digits,
                    // with a separate path for a month or day below 10.
                    String yearMonth = new StringBuilder(despesaActivity.month < 10 ? com.google.android.gms.internal.play_billing.a_2.f(String.valueOf(year), "0") : String.valueOf(year)).append(despesaActivity.month).toString();
                    long parseLong = Long.parseLong(new StringBuilder(despesaActivity.day < 10 ? com.google.android.gms.internal.play_billing.a_2.f(yearMonth, "0") : yearMonth).append(despesaActivity.day).toString());
                    int installments;
                    int permanent;
                    // Three cases: no repeat gives 1 installment; repeat with installments uses
                    // the typed count; repeat without installments is permanent with 0
                    // installments, so no parcela rows are written for it.
                    if (despesaActivity.repeatCheckBox.isChecked()) {
                        if (!despesaActivity.installmentsOption.isChecked()) {
                            installments = 0;
                            permanent = 1;
                        } else {
                            installments = Integer.parseInt(despesaActivity.installmentsInput.getText().toString().trim());
                            permanent = 0;
                        }
                    } else {
                        installments = 1;
                        permanent = 0;
                    }
                    DatabaseHelper databaseHelper = new DatabaseHelper(despesaActivity);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("descricao", title);
                    contentValues.put("valor", Double.valueOf(amount));
                    contentValues.put("vencimento", Long.valueOf(parseLong));
                    contentValues.put("parcelas", Integer.valueOf(installments));
                    contentValues.put("permanente", Integer.valueOf(permanent));
                    SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                    long insert = writableDatabase.insert("despesa", "_id", contentValues);
                    // Installment rows are written only when the despesa insert returned a
                    // positive row id, and each row stores that id as id_despesa.
                    if (insert > 0) {
                        for (int index = 0; index < installments; index++) {
                            String description = title;
                            // For more than one installment, each title gets an "i / n" suffix and
                            // the month advances from the second installment on, rolling into the
                            // next year after 12. Example: month 11 with 3 installments gives 11,
                            // 12, then month 1 of the following year.
                            if (installments > 1) {
                                StringBuilder builder = new StringBuilder();
                                builder.append(title);
                                builder.append(" ");
                                builder.append(index + 1);
                                builder.append(" / ");
                                builder.append(installments);
                                description = builder.toString();
                                if (index > 0) {
                                    month++;
                                }
                                if (month > 12) {
                                    year++;
                                    month = 1;
                                }
                            }
                            // With a single installment the title and month stay as entered; day
                            // is never changed, so the same day goes to generateDate for every
                            // month.
                            long dueDate = app.util.DateUtils.generateDate(day, month, year);
                            SQLiteDatabase installmentDatabase = databaseHelper.getWritableDatabase();
                            ContentValues installmentValues = new ContentValues();
                            installmentValues.put("id_despesa", Long.valueOf(insert));
                            installmentValues.put("descricao", description);
                            installmentValues.put("valor", Double.valueOf(amount));
                            installmentValues.put("vencimento", Long.valueOf(dueDate));
                            // Each installment starts with pagamento 0 and situacao 0.
                            installmentValues.put("pagamento", Long.valueOf(0L));
                            installmentValues.put("situacao", Integer.valueOf(0));
                            installmentDatabase.insert("parcela", "_id", installmentValues);
                        }
                    }
                    // Closes the database and helper, then finishes the activity; this path runs
                    // even when the despesa insert failed.
                    writableDatabase.close();
                    databaseHelper.close();
                    despesaActivity.finish();
                    return;
                }
                despesaActivity.valueInput.setError(despesaActivity.getString(R.string.pref_despesa_error_valor));
                despesaActivity.valueInput.requestFocus();
                return;

            default:
                DespesaActivity hostActivity = this.activity;
                // The activity keeps a 1-based month, as the wrap after 12 above shows, so the
                // picker is given month - 1.
                DatePickerFragment.newInstance(hostActivity, hostActivity.year, hostActivity.month - 1, hostActivity.day).show(hostActivity.getSupportFragmentManager(), "DialogDatePicker");
                return;

        }
    }
}
