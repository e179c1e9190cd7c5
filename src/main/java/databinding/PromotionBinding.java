/*
 * Gives the promotion screen's close and buy buttons as fields, found by id in the root inflated
 * from activity_promotion. getRoot returns that root.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import tk.fennetro.minhasdespesas.R;

/**
 * Views of the promotion screen (layout activity_promotion).
 */
public final class PromotionBinding {
    public final LinearLayout rootView;
    public final Button closeButton;
    public final Button buyButton;

    private PromotionBinding(LinearLayout rootView) {
        this.rootView = rootView;
        closeButton = rootView.findViewById(R.id.close_button);
        buyButton = rootView.findViewById(R.id.buy_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PromotionBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, and the cast requires its root element to be a
        // LinearLayout.
        return new PromotionBinding((LinearLayout) inflater.inflate(R.layout.activity_promotion, null, false));
    }
}
