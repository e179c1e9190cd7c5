/*
 * Holds the home screen's views, each looked up once by id in the root inflated from
 * activity_main, so callers reach them as fields. inflate creates the root and getRoot returns it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tk.fennetro.minhasdespesas.R;

/**
 * View binding of the home screen layout (activity_main).
 */
public final class MainBinding {
    public final LinearLayout root;
    public final Button btnPrevious;
    public final TextView tvMonth;
    public final Button btnNext;
    public final Button btnMonth;
    /** The overdue installments button. */
    public final Button btnAd;
    public final RelativeLayout rlLoading;
    public final TextView tvBalance;
    public final RecyclerView rvList;
    public final TextView txtTotalMonthExpense;
    public final TextView txtTotalGeneral;

    /**
     * An id that is missing from the layout leaves its field null, because findViewById returns
     * null for it.
     */
    private MainBinding(LinearLayout root) {
        this.root = root;
        btnPrevious = root.findViewById(R.id.btn_previous);
        tvMonth = root.findViewById(R.id.tv_month);
        btnNext = root.findViewById(R.id.btn_next);
        btnMonth = root.findViewById(R.id.btn_month);
        btnAd = root.findViewById(R.id.btn_ad);
        rlLoading = root.findViewById(R.id.rl_loading);
        tvBalance = root.findViewById(R.id.tv_balance);
        rvList = root.findViewById(R.id.rv_list);
        txtTotalMonthExpense = root.findViewById(R.id.txt_total_month_expense);
        txtTotalGeneral = root.findViewById(R.id.txt_total_general);
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent and not attached, so the root carries no layout
        // params from a container.
        View view = inflater.inflate(R.layout.activity_main, null, false);
        // The cast needs the layout's root element to be a LinearLayout; any other root throws
        // ClassCastException.
        return new MainBinding((LinearLayout) view);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
