/*
 * Handles the installment edit screen's two buttons. Type 0 opens a date picker seeded with the
 * current day, month and year. Any other type validates and saves the installment. Saving copies
 * the form fields into the activity's installment and sets situacao 1 and need_update "alterar" on
 * the stored row. It then inserts a new row with the edited values and closes the screen.
 */
package app.ads;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.View;

import app.backup.DatabaseHelper;
import app.model.Installment;

import tk.fennetro.minhasdespesas.ParcelaActivity;
import tk.fennetro.minhasdespesas.R;

public final class ParcelaClickListener implements View.OnClickListener {
    public final int type;
    public final ParcelaActivity activity;

    public ParcelaClickListener(ParcelaActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ParcelaActivity parcelaActivity = this.activity;
                // The picker takes a zero-based month while mes runs from 1 to 12, hence mes - 1.
                datepicker.DatePickerFragment.newInstance(parcelaActivity, parcelaActivity.ano, parcelaActivity.mes - 1, parcelaActivity.dia).show(parcelaActivity.getSupportFragmentManager(), "DialogDatePicker");
                break;
            }
            default: {
                ParcelaActivity parcelaActivity = this.activity;
                // The description must be non-blank after trimming, then the value must be
                // non-zero. The first field that fails gets the error and focus, and nothing is
                // saved.
                if (TextUtils.isEmpty(parcelaActivity.descricaoEdit.getText().toString().trim())) {
                    parcelaActivity.descricaoEdit.setError(parcelaActivity.getString(R.string.error_sem_descricao_despesa));
                    parcelaActivity.descricaoEdit.requestFocus();
                } else if (parcelaActivity.valor == 0.0d) {
                    parcelaActivity.valorEdit.setError(parcelaActivity.getString(R.string.error_sem_valor));
                    parcelaActivity.valorEdit.requestFocus();
                } else {
                    parcelaActivity.parcela.descricao = parcelaActivity.descricaoEdit.getText().toString().trim();
                    parcelaActivity.parcela.valor = parcelaActivity.valor;
                    parcelaActivity.parcela.dia = parcelaActivity.dia;
                    parcelaActivity.parcela.mes = parcelaActivity.mes;
                    parcelaActivity.parcela.ano = parcelaActivity.ano;
                    // Due date as a yyyyMMdd number.
                    StringBuilder sb = new StringBuilder();
                    sb.append(parcelaActivity.ano);
                    // A single-digit month or day gets a leading zero, so month 3 and day 7 become
                    // "03" and "07" after the year's digits.
                    String str = parcelaActivity.mes < 10 ? com.google.android.gms.internal.play_billing.a_2.f(sb.toString(), "0") : sb.toString();
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(str);
                    sb2.append(parcelaActivity.mes);
                    String str2 = parcelaActivity.dia < 10 ? com.google.android.gms.internal.play_billing.a_2.f(sb2.toString(), "0") : sb2.toString();
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(str2);
                    sb3.append(parcelaActivity.dia);
                    // With a four-digit year the result has eight digits, so comparing these
                    // numbers orders installments by due date.
                    parcelaActivity.parcela.vencimento = Long.parseLong(sb3.toString());
                    DatabaseHelper databaseHelper = new DatabaseHelper(parcelaActivity);
                    Installment parcela = parcelaActivity.parcela;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcela, "parcela");
                    SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    // The existing row keeps its data; only its situacao and need_update columns
                    // change.
                    contentValues.put("situacao", (Integer) 1);
                    contentValues.put("need_update", "alterar");
                    writableDatabase.update("parcela", contentValues, "_id = ?", new String[]{String.valueOf(parcela.id)});
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("id_despesa", Long.valueOf(parcela.idDespesa));
                    contentValues2.put("descricao", parcela.descricao);
                    contentValues2.put("valor", Double.valueOf(parcela.valor));
                    contentValues2.put("vencimento", Long.valueOf(parcela.vencimento));
                    contentValues2.put("pagamento", Long.valueOf(parcela.pagamento));
                    contentValues2.put("situacao", Integer.valueOf(parcela.situacao));
                    // The new row takes idDespesa, pagamento and situacao from the installment as
                    // they stand, plus the edited description, value and due date. _id is left for
                    // the database to assign.
                    writableDatabase.insert("parcela", "_id", contentValues2);
                    // Both the database and the helper are closed before the activity finishes.
                    writableDatabase.close();
                    databaseHelper.close();
                    parcelaActivity.finish();
                }
                break;
            }
        }
    }
}
