/*
 * Holds a row's inflated view plus its text views and container. The adapter's onCreateViewHolder
 * assigns them after construction, and onBindViewHolder fills them.
 */
package installments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class InstallmentViewHolder extends RecyclerView.ViewHolder {

    public TextView nameView;
    public TextView amountView;
    public TextView detailsView;
    public TextView statusView;
    public RelativeLayout container;

    public InstallmentViewHolder(View view){
        super(view);
    }
}
