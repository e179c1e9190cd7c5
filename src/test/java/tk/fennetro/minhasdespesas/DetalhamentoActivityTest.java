/*
 * Drives DetalhamentoActivity under Robolectric against the DatabaseHelper database. A test
 * inserts parcela rows, opens the activity with an Installment extra, clicks a control and reads
 * the table back. The static helpers insert, installment and rows are also used by
 * ParcelaActivityTest. Koin is stopped after each test so the next Application can start it again.
 */
package tk.fennetro.minhasdespesas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.backup.DatabaseHelper;
import app.model.Installment;

@RunWith(RobolectricTestRunner.class)
public class DetalhamentoActivityTest {

    /** The Application starts Koin for each test; a process starts it once. */
    @org.junit.After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    /**
     * Inserts an unpaid row for expense 7 worth 25.5 and returns the new row id, or -1 if
     * SQLiteDatabase.insert fails.
     */
    static long insert(SQLiteDatabase db, String descricao, long vencimento) {
        ContentValues values = new ContentValues();
        values.put("id_despesa", 7);
        values.put("descricao", descricao);
        values.put("valor", 25.5);
        values.put("vencimento", vencimento);
        values.put("pagamento", 0);
        values.put("situacao", 0);
        return db.insert("parcela", null, values);
    }

    /**
     * Builds the Installment the activity is given, with vencimento packed as yyyymmdd: 5, 3, 2025
     * gives 2025*10000 + 3*100 + 5 = 20250305, matching the inserted row.
     */
    static Installment installment(long id, String descricao, int dia, int mes, int ano) {
        Installment parcela = new Installment();
        parcela.id = id;
        parcela.idDespesa = 7;
        parcela.descricao = descricao;
        parcela.valor = 25.5;
        parcela.dia = dia;
        parcela.mes = mes;
        parcela.ano = ano;
        parcela.vencimento = ano * 10000L + mes * 100L + dia;
        return parcela;
    }

    /**
     * Renders every row of the query as its columns joined by | and ended by ;, so two rows of two
     * columns read a|b;c|d;. A null column prints as null.
     */
    static String rows(String sql) {
        StringBuilder out = new StringBuilder();
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        try (Cursor c = helper.getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) {
                    out.append(c.getString(i)).append(i + 1 < c.getColumnCount() ? "|" : ";");
                }
            }
        }
        helper.close();
        return out.toString();
    }

    private DetalhamentoActivity open(Installment parcela) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetalhamentoActivity.class);
        // The Installment goes in under the key parcela, the one the activity is built with.
        intent.putExtra("parcela", parcela);
        return Robolectric.buildActivity(DetalhamentoActivity.class, intent).setup().get();
    }

    @Test
    public void showsInstallmentAndTogglesPaid() {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        long id = insert(db, "Luz 1 / 2", 20250305);
        DetalhamentoActivity activity = open(installment(id, "Luz 1 / 2", 5, 3, 2025));

        assertEquals("Luz 1 / 2", ((TextView) activity.findViewById(R.id.tv_detalhamento_descricao)).getText().toString());
        // The due date shows as day/month/year without zero padding.
        assertEquals("5/3/2025", ((TextView) activity.findViewById(R.id.tv_detalhamento_vencimento)).getText().toString());
        // Clicking the status icon marks the row paid, flags it for update and finishes the
        // activity.
        activity.findViewById(R.id.ic_detalhamento_status).performClick();

        assertTrue(activity.isFinishing());
        // pagamento becomes 1 and need_update holds alterar.
        assertEquals("1|alterar;", rows("SELECT pagamento, need_update FROM parcela"));
    }

    @Test
    public void deletesThisAndFollowingInstallments() {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Three installments a month apart; the middle one is opened.
        insert(db, "Luz 1 / 3", 20250205);
        long id = insert(db, "Luz 2 / 3", 20250305);
        insert(db, "Luz 3 / 3", 20250405);
        DetalhamentoActivity activity = open(installment(id, "Luz 2 / 3", 5, 3, 2025));

        // Deleting from the opened installment removes it and the one due later, leaving only the
        // earlier one.
        activity.findViewById(R.id.btn_excluir_proximas).performClick();

        assertTrue(activity.isFinishing());
        assertEquals("Luz 1 / 3;", rows("SELECT descricao FROM parcela"));
    }
}
