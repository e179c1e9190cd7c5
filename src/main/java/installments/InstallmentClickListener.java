/*
 * Handles a tap on an installment row. For an item with a positive id, it increments the
 * "anuncios" counter in private preferences and opens the detail screen with the item passed as a
 * parcelable under "parcela". Items with an id of zero or below do nothing.
 */
package installments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import java.util.List;

import app.model.Installment;

import tk.fennetro.minhasdespesas.DetalhamentoActivity;

public final class InstallmentClickListener implements View.OnClickListener {
    public final InstallmentAdapter adapter;
    public final InstallmentViewHolder holder;

    public InstallmentClickListener(InstallmentAdapter adapter, InstallmentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int position = this.holder.getBindingAdapterPosition();
        List items = this.adapter.items;
        // The item must also implement Parcelable, because it is cast that way when it is put in
        // the bundle.
        if (((Installment) items.get(position)).id > 0L) {
            Activity activity = this.adapter.activity;
            SharedPreferences sharedPref = activity.getSharedPreferences("preferences", Context.MODE_PRIVATE);
            int numAnuncios = sharedPref.getInt("anuncios", 0);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("anuncios", numAnuncios + 1);
            // apply writes asynchronously, so the counter update does not block the click.
            editor.apply();

            Intent intent = new Intent(activity, DetalhamentoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("parcela", (Parcelable) items.get(this.holder.getBindingAdapterPosition()));
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
