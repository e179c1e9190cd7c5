/*
 * Shows a list of installments in a RecyclerView, each row with a description, a formatted amount,
 * a day/month/year date and a status. onCreateViewHolder inflates the row and caches its views in
 * the holder. onBindViewHolder fills those views and attaches a click listener that reads back
 * this adapter's items and activity. Callers must set items, currencyFormat, today and activity
 * before the list is shown, because binding reads all of them.
 */
package installments;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.NumberFormat;
import java.util.List;

import app.model.Installment;

import tk.fennetro.minhasdespesas.R;

import androidx.recyclerview.widget.RecyclerView;

public final class InstallmentAdapter extends RecyclerView.Adapter {

    public NumberFormat currencyFormat;
    public List items;
    /**
     * Compared against each item's vencimento to flag overdue rows, so it must use the same units
     * as that field.
     */
    public long today;
    public Activity activity;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InstallmentViewHolder installmentViewHolder = (InstallmentViewHolder) holder;
        int pos = installmentViewHolder.getBindingAdapterPosition();
        Installment item = (Installment) this.items.get(pos);
        installmentViewHolder.nameView.setText(item.descricao);
        installmentViewHolder.amountView.setText(currencyFormat.format(item.valor));
        String itemNameText = item.dia + "/" + item.mes + "/" + item.ano;
        installmentViewHolder.detailsView.setText(itemNameText);
        // Reset first because holders are recycled. Each branch below also sets its own colour and
        // status visibility, so nothing from a previously bound row carries over.
        installmentViewHolder.container.setBackgroundResource(android.R.color.background_light);
        // A positive pagamento takes precedence over the due date, so a paid item is never marked
        // overdue. For example, pagamento 5 with a vencimento before today shows the paid label
        // and background.
        if (item.pagamento > 0) {
            installmentViewHolder.statusView.setVisibility(View.VISIBLE);
            installmentViewHolder.container.setBackgroundResource(R.color.background_paid);
            installmentViewHolder.statusView.setText(this.activity.getString(R.string.label_paid));
        } else if (item.vencimento < this.today) {
            installmentViewHolder.statusView.setVisibility(View.VISIBLE);
            installmentViewHolder.statusView.setText(this.activity.getResources().getString(R.string.label_overdue));
            installmentViewHolder.container.setBackgroundResource(R.color.background_warning);
        } else {
            installmentViewHolder.statusView.setVisibility(View.GONE);
            installmentViewHolder.container.setBackgroundResource(android.R.color.background_light);
        }
        installmentViewHolder.container.setOnClickListener(new InstallmentClickListener(this, installmentViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.installment_list_item, parent, false);
        final InstallmentViewHolder installmentViewHolder = new InstallmentViewHolder(v);
        installmentViewHolder.nameView = v.findViewById(R.id.txt_item_nome);
        installmentViewHolder.amountView = v.findViewById(R.id.txt_item_amount);
        installmentViewHolder.detailsView = v.findViewById(R.id.txt_item_details);
        installmentViewHolder.statusView = v.findViewById(R.id.txt_item_status);
        installmentViewHolder.container = v.findViewById(R.id.container);
        return installmentViewHolder;
    }
}
