// Stands in for Play Billing's client implementation: lists "pro_access" and never completes a payment.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import params.ClientParams;

import requests.AcknowledgeRequest;

/**
 * Answers every call locally on the main looper instead of going through the Play Store's billing
 * service as Play Billing does. Setup always succeeds, and only a "pro_access" subscription is
 * ever listed. Owned purchases come from one static list that all instances share. A launched flow
 * always reports USER_CANCELED with no purchases.
 */
public final class BillingClient extends com.android.billingclient.api.BillingClient {
    /** Purchases the account holds, by product type; only tests add any. */
    private static final List<String[]> purchases = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    /**
     * The params and context are ignored, while Play Billing's client uses the context to reach
     * the Play Store.
     */
    public BillingClient(ClientParams params, Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Test-only: lets the account hold a purchase (its Play purchase JSON) of the given product type. */
    public static void addPurchaseForTest(String productType, String purchaseJson) {
        purchases.add(new String[] {productType, purchaseJson});
    }

    /** Test-only: removes every purchase added by a test. */
    public static void clearPurchasesForTest() {
        purchases.clear();
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        // Setup never fails here and onBillingServiceDisconnected is never called, unlike Play
        // Billing.
        ready = true;
        handler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        if (!ready) {
            handler.post(() -> detailsListener.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            if ("pro_access".equals(product.getProductId()) && ProductType.SUBS.equals(product.getProductType())) {
                found.add(new ProductDetails("pro_access", Collections.singletonList(new SubscriptionOffer("pro_access-monthly"))));
            }
        }
        handler.post(() -> detailsListener.onProductDetailsResponse(result(BillingResponseCode.OK), found));
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        List<Purchase> owned = new ArrayList<>();
        for (String[] entry : purchases) {
            if (entry[0].equals(params.getProductType())) {
                try {
                    owned.add(new Purchase(entry[1], ""));
                } catch (JSONException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        int code = ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
        handler.post(() -> purchasesListener.onQueryPurchasesResponse(result(code), ready ? owned : new ArrayList<>()));
    }

    /** The flow starts, but no payment is ever made: the listener hears that the user cancelled. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        if (params.getProductDetailsParamsList() == null || params.getProductDetailsParamsList().isEmpty()) {
            return result(BillingResponseCode.DEVELOPER_ERROR);
        }
        handler.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        return result(BillingResponseCode.OK);
    }

    /** Marks an owned purchase acknowledged; a token the account does not own is refused. */
    @Override
    public void acknowledge(AcknowledgeRequest request, AcknowledgePurchaseResponseListener ackListener) {
        if (!ready) {
            handler.post(() -> ackListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.SERVICE_DISCONNECTED)));
            return;
        }
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (String[] entry : purchases) {
            try {
                JSONObject json = new JSONObject(entry[1]);
                if (new Purchase(entry[1], "").getPurchaseToken().equals(request.purchaseToken)) {
                    entry[1] = json.put("acknowledged", true).toString();
                    code = BillingResponseCode.OK;
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        int responseCode = code;
        handler.post(() -> ackListener.onAcknowledgePurchaseResponse(result(responseCode)));
    }
}
