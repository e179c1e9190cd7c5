/*
 * Receives Play Billing callbacks for MainActivity and keeps the subscription flag of the
 * activity's SessionManager in line with them. When billing setup finishes,
 * SubscriptionConfirmation is launched on a main-dispatcher scope. On a purchase update, kind 1
 * maps purchases of two listed product ids to the flag. Any other kind acknowledges unacknowledged
 * purchases and maps acknowledged ones through their autoRenewing field. launchPurchaseFlow builds
 * flow parameters from the first product's first subscription offer and starts the flow.
 * sessionManager must be initialized before a successful update arrives, and a null billingClient
 * makes acknowledging and launching do nothing.
 */
package app.budget;

import android.text.TextUtils;

import billing.BillingConnection;
import billing.BillingListener;
import billing.BillingOutcome;
import billing.ProductInfo;
import billing.ProductParams;
import billing.SubscriptionOffer;
import billing.UpdateParams;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzaa;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import session.SessionManager;

import builders.ParamsBuilder;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import org.json.JSONObject;

import components.FlowParams;

import requests.AcknowledgeRequest;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.scheduling.DefaultScheduler;

import tk.fennetro.minhasdespesas.ui.home.MainActivity;

public final class PurchaseListener implements BillingListener {
    /**
     * Chooses only the onPurchasesUpdated branch; setup handling and launchPurchaseFlow behave the
     * same for every kind.
     */
    public final int kind;
    public final MainActivity activity;

    public PurchaseListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public void onBillingSetupFinished(BillingOutcome billingResult) {
        int unused = MainActivity.DEFAULT_VALUE;
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        DefaultScheduler defaultDispatcher = DefaultScheduler.INSTANCE;
        // The confirmation runs on the main dispatcher, so its Toast and session update happen on
        // the main thread whichever thread delivered this callback.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscriptionConfirmation(billingResult, activity, null));
    }

    public void onPurchasesUpdated(BillingOutcome billingResult, List purchases) {
        MainActivity activity = this.activity;
        switch (kind) {
            case 1:
                {
                    int unused = MainActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                    Intrinsics.checkNotNullParameter(purchases, "purchases");
                    // Purchases are examined only when the response code is 0; any other code
                    // leaves the session untouched.
                    if (billingResult.responseCode == 0) {
                        for (Purchase purchase : (List<Purchase>) purchases) {
                            // A purchase is skipped when its purchaseState, read with default 1,
                            // is 4, or when purchase.a() contains neither listed id.
                            if (purchase.c.optInt("purchaseState", 1) != 4 && (purchase.a()
                                    .contains("0retirar_anuncios_app.2018")
                                    || purchase.a().contains("retirar_anuncios_app.2019"))) {
                                SessionManager sessionManager = activity.sessionManager;
                                if (sessionManager == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                    throw null;
                                }
                                // The subscription follows the acknowledged field, which defaults
                                // to true when absent. With several matching purchases, the last
                                // one processed decides.
                                sessionManager.setSubscribed(purchase.c.optBoolean("acknowledged", true));
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    int unused = MainActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                    Intrinsics.checkNotNullParameter(purchases, "purchases");
                    if (billingResult.responseCode == 0) {
                        for (Purchase purchase : (List<Purchase>) purchases) {
                            if (purchase.c.optInt("purchaseState", 1) != 4) {
                                JSONObject json = purchase.c;
                                // A missing acknowledged field counts as acknowledged, so only an
                                // explicit false takes the acknowledge path.
                                if (!json.optBoolean("acknowledged", true)) {
                                    // The token field is preferred, falling back to purchaseToken,
                                    // and to an empty string when both are missing.
                                    String token = json.optString("token", json.optString("purchaseToken"));
                                    BillingConnection billingClient = activity.billingClient;
                                    if (billingClient != null) {
                                        if (token == null) {
                                            throw new IllegalArgumentException("Purchase token must be set");
                                        }
                                        AcknowledgeRequest request = new AcknowledgeRequest(2);
                                        request.purchaseToken = token;
                                        // acknowledgeListener receives the outcome. The continue
                                        // below skips the autoRenewing update for this purchase,
                                        // so its flag is not changed here.
                                        billingClient.acknowledge(request, activity.acknowledgeListener);
                                    }
                                    continue;
                                }
                                SessionManager sessionManager = activity.sessionManager;
                                if (sessionManager == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                    throw null;
                                }
                                // For an acknowledged purchase the flag follows autoRenewing,
                                // which is false when the field is absent. The last purchase
                                // processed wins.
                                sessionManager.setSubscribed(json.optBoolean("autoRenewing"));
                            }
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public void launchPurchaseFlow(ArrayList products) {
        int unused = MainActivity.DEFAULT_VALUE;
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only the first product is used; an empty list throws IndexOutOfBoundsException.
        ProductInfo product = (ProductInfo) products.get(0);
        // A product without subscription offers is rejected here, before any builder work.
        if (product.offers == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        ArrayList productParamsList = new ArrayList<>();
        ParamsBuilder productBuilder = new ParamsBuilder(27);
        productBuilder.primary = product;
        // A one-time offer token is stored first, but the first subscription offer token replaces
        // it at secondary below whenever execution gets that far.
        if (product.oneTimeOffer() != null) {
            product.oneTimeOffer().getClass();
            String oneTimeToken = product.oneTimeOffer().offerToken;
            if (oneTimeToken != null) {
                productBuilder.secondary = oneTimeToken;
            }
        }
        List offers = product.offers;
        Intrinsics.checkNotNull(offers);
        // The first subscription offer is taken. An empty offers list throws
        // IndexOutOfBoundsException, and a null or empty token throws IllegalArgumentException.
        String offerToken = ((SubscriptionOffer) offers.get(0)).offerToken;
        if (TextUtils.isEmpty(offerToken)) {
            throw new IllegalArgumentException("offerToken can not be empty");
        }
        productBuilder.secondary = offerToken;
        zzaa.zzc((ProductInfo) productBuilder.primary, "ProductDetails is required for constructing ProductDetailsParams.");
        if (((ProductInfo) productBuilder.primary).offers != null) {
            zzaa.zzc((String) productBuilder.secondary, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        // The flow carries exactly one ProductParams, built from this builder.
        productParamsList.add(new ProductParams(productBuilder));
        ParamsBuilder flowBuilder = new ParamsBuilder(26);
        UpdateParams updateParams = new UpdateParams();
        updateParams.enabled = true;
        flowBuilder.secondary = updateParams;
        // The flow builder gets its own copy of the params list.
        flowBuilder.primary = new ArrayList<>(productParamsList);
        FlowParams flowParams = flowBuilder.build();
        BillingConnection billingClient = activity.billingClient;
        // With no billing client the flow is not started, and nothing reports that.
        if (billingClient != null) {
            billingClient.launchFlow(activity, flowParams);
        }
    }
}
