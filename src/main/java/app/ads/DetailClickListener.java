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

    /**
     * 0 toggles the payment status; any other value shows the installment dialog.
     */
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
                // Any positive status counts as paid and becomes 0; zero or less becomes 1.
                if (installment.pagamento > 0) {
                    installment.pagamento = 0;
                } else {
                    installment.pagamento = 1;
                }

                SQLiteDatabase database = activity.dbHelper.getWritableDatabase();

                ContentValues values = new ContentValues();
                values.put("pagamento", installment.pagamento);
                // Besides the new status, the row is marked "alterar" in need_update.
                values.put("need_update", "alterar");

                String[] where = new String[]{String.valueOf(installment.id)};
                // The id is bound as a parameter, so only the row with this _id changes.
                database.update("parcela", values, "_id = ?", where);

                database.close();
                // Each toggle closes the database and then the screen.
                activity.finish();
                break;
            default: // Show the installment dialog
                DetalhamentoActivity activity = this.activity;

                L.h_2 builder;
                // flag 0 asks for confirmation, with Yes handled by AccountDialogClickListener
                // with 4; otherwise the detail layout is shown with only a Close button.
                if (activity.parcela.flag == 0) {
                    builder = new L.h_2(activity);
                    h.b_2 params = (h.b_2) builder.c;
                    params.d = activity.getString(R.string.attention);
                    params.f = activity.getString(R.string.installment_paid);
                    builder.j(activity.getString(R.string.yes), new AccountDialogClickListener(activity, 4));
                    // Ids 0 and 1 are the DetalhamentoActivity cases of DialogDismissListener.
                    builder.i(activity.getString(R.string.close), new DialogDismissListener(0));
                } else {
                    builder = new L.h_2(activity);
                    View view = activity.getLayoutInflater().inflate(R.layout.fragment_main_detalhamento, null);
                    ((h.b_2) builder.c).n = view;
                    builder.i(activity.getString(R.string.close), new DialogDismissListener(1));
                }
                builder.f().show();
        }
    }

}
