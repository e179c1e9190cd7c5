/*
 * Checks that editing an installment in ParcelaActivity keeps the old parcela row, marked with
 * situacao 1 and need_update alterar, and inserts the edited values as a new row. It reuses the
 * row helpers of DetalhamentoActivityTest and the date-picker helper of DespesaActivityTest.
 */
package tk.fennetro.minhasdespesas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.backup.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class ParcelaActivityTest {

    /** The Application starts Koin for each test; a process starts it once. */
    @org.junit.After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void editKeepsOldRowMarkedAndInsertsEdited() {
        long id = DetalhamentoActivityTest.insert(
                new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase(), "Luz", 20250305);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParcelaActivity.class);
        intent.putExtra("parcela", DetalhamentoActivityTest.installment(id, "Luz", 5, 3, 2025));
        ParcelaActivity activity = Robolectric.buildActivity(ParcelaActivity.class, intent).setup().get();

        assertEquals("Luz", activity.descricaoEdit.getText().toString());
        activity.descricaoEdit.setText("Agua");
        // The typed 4000 ends up as 40 in the stored row, as the final check shows.
        activity.valorEdit.setText("4000");
        activity.vencimentoEdit.performClick();
        // Month 3 given to the picker shows as 7/4/2025 and is stored as 20250407.
        tk.fennetro.minhasdespesas.ui.expense.DespesaActivityTest.pickDate(2025, 3, 7);
        assertEquals("7/4/2025", activity.vencimentoEdit.getText().toString());
        // This click writes the rows checked below and finishes the activity.
        activity.findViewById(R.id.btn_cancel_parcela).performClick();

        assertTrue(activity.isFinishing());
        // Ordered by _id: the old row comes first with its original values, then the edited one
        // with situacao 0 and a null need_update.
        assertEquals("Luz|25.5|20250305|1|alterar;Agua|40|20250407|0|null;",
                DetalhamentoActivityTest.rows("SELECT descricao, valor, vencimento, situacao, need_update FROM parcela ORDER BY _id"));
    }
}
