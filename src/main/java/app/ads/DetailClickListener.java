/*
 * Handles the buttons of DetalhamentoActivity, chosen by action code. Code 0 flips the shown
 * installment's paid flag, saves it to the parcela table and closes the screen. Any other code
 * opens a dialog whose content depends on the installment's flag.
 */
package app.ads;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.account.AccountDialogClickListener;
import app.model.Installment;

import tk.fennetro.minhasdespesas.DetalhamentoActivity;
import tk.fennetro.minhasdespesas.R;

/**
 * Click listener of the installment detail screen.
 *
 */
public final class DetailClickListener implements View.OnClickListener {

    public final int action;
    public final DetalhamentoActivity activity;

    public DetailClickListener(DetalhamentoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: // Toggle the payment status and store it
                Installment installment = activity.parcela;
                // Any value above zero counts as paid and becomes 0, while zero or a negative
                // value becomes 1.
                if (installment.pagamento > 0) {
                    installment.pagamento = 0;
                } else {
                    installment.pagamento = 1;
                }

                SQLiteDatabase database = activity.dbHelper.getWritableDatabase();

                ContentValues values = new ContentValues();
                values.put("pagamento", installment.pagamento);
                values.put("need_update", "alterar");

                String[] where = new String[]{String.valueOf(installment.id)};
                // Both columns go in one update on the row whose _id matches the installment id;
                // if no row matches, nothing is written and the screen still closes.
                database.update("parcela", values, "_id = ?", where);

                database.close();
                activity.finish();
                break;
            default: // Show the installment dialog
                DetalhamentoActivity activity = this.activity;

                androidx.appcompat.app.AlertDialog.Builder builder;
                // Flag 0 gets a confirmation dialog whose yes button goes to
                // AccountDialogClickListener with code 4; any other flag shows the
                // fragment_main_detalhamento layout with only a close button.
                if (activity.parcela.flag == 0) {
                    builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    builder.setTitle(activity.getString(R.string.attention));
                    builder.setMessage(activity.getString(R.string.installment_paid));
                    builder.setPositiveButton(activity.getString(R.string.yes), new AccountDialogClickListener(activity, 4));
                    // Codes 0 here and 1 below select the DetalhamentoActivity branches of
                    // DialogDismissListener.
                    builder.setNegativeButton(activity.getString(R.string.close), new DialogDismissListener(0));
                } else {
                    builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    // Inflated with no parent, so the root layout parameters of the layout are not
                    // applied; the dialog supplies the container.
                    View view = activity.getLayoutInflater().inflate(R.layout.fragment_main_detalhamento, null);
                    builder.setView(view);
                    builder.setNegativeButton(activity.getString(R.string.close), new DialogDismissListener(1));
                }
                builder.create().show();
        }
    }

}
