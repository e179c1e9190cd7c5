/*
 * Handles the promotion screen's taps according to kind. Kind 0 opens the home screen and finishes
 * this one. Any other kind checks the network, asks billing for the pro_access subscription's
 * details, and hands them to EventDispatcher kind 14.
 */
package clicks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.ads.EventDispatcher;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.Collections;

import tk.fennetro.minhasdespesas.ui.home.MainActivity;
import tk.fennetro.minhasdespesas.ui.promotion.PromotionActivity;

/**
 * The promotion screen's click handlers: 0 closes to home, 1 asks billing for "pro_access" and
 * launches its flow.
 */
public final class ClickListener implements View.OnClickListener {
    public final PromotionActivity activity;
    public final int kind;

    public ClickListener(PromotionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            // Finishing after the start removes the promotion screen from the back stack, so
            // pressing back on the home screen doesn't return to it.
            activity.finish();
            return;
        }
        // With no network a short toast asks the user to check the connection, and no billing call
        // is made.
        if (!activity.isNetworkAvailable()) {
            Toast.makeText(activity, "Verifique sua conexão com a internet", Toast.LENGTH_SHORT).show();
            return;
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(
                QueryProductDetailsParams.Product.newBuilder().setProductId("pro_access").setProductType(BillingClient.ProductType.SUBS).build())).build();
        // This callback runs later. An error result or an empty list ends here silently, with no
        // message to the user.
        activity.billingClient.queryProductDetailsAsync(params, (billingResult, productDetailsList) -> {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !productDetailsList.isEmpty()) {
                // The list is copied into a new ArrayList before it is handed on.
                new EventDispatcher(activity, 14).onProductDetails(new ArrayList<>(productDetailsList));
            }
        });
    }
}
