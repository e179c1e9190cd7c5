/*
 * Each branch casts target to its own class and acts on it. The branches cover in-app message
 * display and trigger matching, and test-device detection. They also cover SQLite event-store
 * cleanup and metrics reads, index backfilling, component factories and Firestore client creation,
 * plus consent, login and sync failure callbacks. The rest are subscription purchase launching and
 * IME content insertion. Methods with a single behaviour ignore type. The creator must pair each
 * type with a target of the class that branch casts to, or the cast throws ClassCastException.
 */
package app.ads;

import components.FlowParams;

import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.google.android.gms.internal.play_billing.zzaa;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar;

import clients.ComponentProvider;
import clients.DatabaseClient;

import lifecycle.Controller;

import indexing.IndexStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import support.DisplayCallbacks;

import tk.fennetro.minhasdespesas.R;
import tk.fennetro.minhasdespesas.ui.login.LoginActivity;
import tk.fennetro.minhasdespesas.ui.promotion.PromotionActivity;

import campaigns.AnalyticsHolder;
import campaigns.ImpressionStore;
import campaigns.RateLimit;
import campaigns.RateLimiter;
import campaigns.SchedulerSet;
import campaigns.SharedPrefs;
import campaigns.TestDeviceHelper;
import campaigns.TriggerClient;

// Shared callback object; `type` selects which behaviour an interface method runs.
public final class EventDispatcher implements consent.ConsentInfoUpdateFailureListener, sync.CriticalSection, eventstore.StoreFunction, SuccessContinuation, factories.Factory, OnCompleteListener, billing.ProductDetailsListener, OnFailureListener, Continuation, functions.Function, deferred.ResultHandler, InputConnectionCompat.OnCommitContentListener, functions.Supplier, reactive.Consumer, reactive.Predicate, streams.Source {
    /**
     * Values handled explicitly are 1, 2, 3, 5, 7, 15, 16, 20, 21 and 24; any other value falls
     * into the default branch of whichever method is called.
     */
    public final int type;
    /**
     * Untyped on purpose, since each branch casts it; a mismatch between type and target fails
     * only when the callback fires.
     */
    public final Object target;

    public EventDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.type) {
            case 20: {
                messages.DisplayRequest request = (messages.DisplayRequest) obj;
                inapp.MessageDisplayer displayer = (inapp.MessageDisplayer) this.target;
                FirebaseInAppMessagingDisplay firebaseInAppMessagingDisplay = displayer.display;
                // With no display registered, the message is dropped. Otherwise it is shown with
                // callbacks built from the displayer's shared dependencies plus this message and
                // its triggering event.
                if (firebaseInAppMessagingDisplay != null) {
                    messages.DisplayMessage message = request.message;
                    campaigns.CallbackDependencies dependencies = displayer.dependencies;
                    RateLimit rateLimit = dependencies.rateLimit;
                    campaigns.MetricsLogger metricsLogger = dependencies.metricsLogger;
                    String triggeringEvent = request.triggeringEvent;
                    ImpressionStore impressionStore = dependencies.impressionStore;
                    time.Clock clock = dependencies.clock;
                    SchedulerSet schedulers = dependencies.schedulers;
                    RateLimiter rateLimiter = dependencies.rateLimiter;
                    messages.CampaignCache campaignCache = dependencies.campaignCache;
                    firebaseInAppMessagingDisplay.displayMessage(message, new DisplayCallbacks(impressionStore, clock, schedulers, rateLimiter, campaignCache, rateLimit, metricsLogger, message, triggeringEvent));
                }
                return;
            }
            case 24: {
                responses.CampaignsResponse response = (responses.CampaignsResponse) obj;
                campaigns.TriggerUpdater updater = (campaigns.TriggerUpdater) this.target;
                // Collects the distinct, non-empty event names across every trigger of every
                // campaign; repeated names collapse in the set.
                HashSet hashSet = new HashSet<>();
                Iterator iterator = response.getMessages().iterator();
                while (iterator.hasNext()) {
                    for (inapp.TriggeringCondition condition : (Iterable<inapp.TriggeringCondition>) ((payloads.CampaignPayload) iterator.next()).getTriggers()) {
                        if (!TextUtils.isEmpty(condition.getEvent().getName())) {
                            hashSet.add(condition.getEvent().getName());
                        }
                    }
                }
                if (hashSet.size() > 50) {
                    logging.Logs.info("Too many contextual triggers defined - limiting to 50");
                }
                logging.Logs.debug("Updating contextual triggers for the following analytics events: " + hashSet);
                updater.contextualTriggers.setTriggers(hashSet);
                return;
            }
            default: {
                responses.CampaignsResponse response = (responses.CampaignsResponse) obj;
                TestDeviceHelper helper = (TestDeviceHelper) this.target;
                // Once the device is flagged as a test device, later fetches skip all of this.
                if (!helper.isTestDevice) {
                    boolean freshInstall = helper.isFreshInstall;
                    SharedPrefs preferences = helper.preferences;
                    // fetchCount rises only while the install is still fresh, because of the
                    // short-circuit. When it reaches 5, the fresh flag is cleared both in memory
                    // and in preferences.
                    if (freshInstall && ++helper.fetchCount >= 5) {
                        helper.isFreshInstall = false;
                        preferences.setBoolean("fresh_install", false);
                    }
                    Iterator iterator = response.getMessages().iterator();
                    // Scans campaigns for the first test campaign. If none is found, it returns
                    // with nothing changed. If one is found, the device is marked as a test device
                    // in memory and in preferences.
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }
                    } while (!((payloads.CampaignPayload) iterator.next()).isTestCampaign());
                    helper.isTestDevice = true;
                    preferences.setBoolean("test_device", true);
                    logging.Logs.info("Setting this device as a test device");
                }
                return;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 5: {
                // Row reader for the old-events count query in execute case 2: each row is (count,
                // transport name), recorded as events dropped for being too old.
                Cursor cursor = (Cursor) obj;
                eventstore.EventStore store = (eventstore.EventStore) this.target;
                while (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    String transportName = cursor.getString(1);
                    store.recordLogEventDropped(count, metrics.DropReason.MESSAGE_TOO_OLD, transportName);
                }
                return null;
            }
            default: {
                FirebaseFirestore firebaseFirestore = (FirebaseFirestore) this.target;
                functions.TaskQueue queue = (functions.TaskQueue) obj;
                // Builds the client while holding the instance's lock, combining its stored fields
                // with the supplied task queue. Those fields are cast to their concrete credential
                // and metadata classes.
                synchronized (firebaseFirestore.i) {
                    documents.DatabaseName databaseName = firebaseFirestore.c;
                    String persistenceKey = firebaseFirestore.d;
                    clients.ConnectionInfo connectionInfo = new clients.ConnectionInfo(databaseName, persistenceKey);
                    Context context = firebaseFirestore.b;
                    providers.CredentialsSource authSource = firebaseFirestore.e;
                    providers.CredentialsSource appCheckSource = firebaseFirestore.f;
                    support.MetadataProvider metadataProvider = firebaseFirestore.j;
                    ComponentProvider componentProvider = (ComponentProvider) firebaseFirestore.a.apply(firebaseFirestore.h);
                    credentials.AuthCredentialsProvider authCredentials = (credentials.AuthCredentialsProvider) authSource;
                    credentials.AppCheckProvider appCheckProvider = (credentials.AppCheckProvider) appCheckSource;
                    support.DefaultMetadataProvider defaultMetadataProvider = (support.DefaultMetadataProvider) metadataProvider;
                    return new DatabaseClient(context, connectionInfo, authCredentials, appCheckProvider, queue, defaultMetadataProvider, componentProvider);
                }
            }
        }
    }

    @Override
    public Object execute() {
        Object target = this.target;
        switch (this.type) {
            // Reads every row of log_event_dropped inside a transaction and folds them into
            // ClientMetrics through MetricsCollector. The transaction commits only if the read
            // completes, and finally always ends it.
            case 1: {
                eventstore.EventStore store = (eventstore.EventStore) target;
                int defaultValue = metrics.ClientMetrics.defaultValue;
                counters.Accumulator counter = new counters.Accumulator(4);
                HashMap map = new HashMap<>();
                SQLiteDatabase db = store.getDatabase();
                db.beginTransaction();
                metrics.ClientMetrics clientMetrics;
                try {
                    clientMetrics = (metrics.ClientMetrics) eventstore.EventStore.readCursor(db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new aggregation.MetricsCollector(store, map, counter, 4));
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return clientMetrics;
            }
            case 2: {
                eventstore.EventStore persistence = (eventstore.EventStore) target;
                // Cutoff is now minus the configured clean-up age; with now at 1,000,000 ms and an
                // age of 600,000 ms, rows stamped before 400,000 go.
                long cutoff = persistence.clock.getTime() - persistence.config.eventCleanUpAge;
                SQLiteDatabase db = persistence.getDatabase();
                db.beginTransaction();
                int delete;
                try {
                    String[] selectionArgs = {String.valueOf(cutoff)};
                    // Old events are counted per transport and recorded as dropped (apply case 5)
                    // in the same transaction as the delete, so the metrics and the deletion
                    // commit together. The result is the deleted row count.
                    eventstore.EventStore.readCursor(db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", selectionArgs), new EventDispatcher(persistence, 5));
                    delete = db.delete("events", "timestamp_ms < ?", selectionArgs);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return delete;
            }
            case 3: {
                eventstore.EventStore eventStoreMetadataTableDbHelper = (eventstore.EventStore) ((uploads.Uploader) target).clientHealthMetricsStore;
                SQLiteDatabase db = eventStoreMetadataTableDbHelper.getDatabase();
                db.beginTransaction();
                try {
                    // Clearing the drop counters and stamping the upload time share one
                    // transaction, so an exception in either rolls both back.
                    db.compileStatement("DELETE FROM log_event_dropped").execute();
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStoreMetadataTableDbHelper.clock.getTime()).execute();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return null;
            }
            default: {
                uploads.StartupRescheduler rescheduler = (uploads.StartupRescheduler) target;
                // Each context the store reports as active is passed back to the scheduler; if
                // there are no active contexts, nothing is scheduled.
                for (transport.EventContext context : (Iterable<transport.EventContext>) ((eventstore.EventStore) rescheduler.store).loadActiveContexts(new lambdas.StoreQuery(10))) {
                    rescheduler.scheduler.schedule(context, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public boolean matchesTrigger(Object obj) {
        payloads.CampaignPayload campaign = (payloads.CampaignPayload) obj;
        String trigger = (String) this.target;
        // target is the name being fired, such as "ON_FOREGROUND" or an analytics event name.
        boolean foreground = trigger.equals("ON_FOREGROUND");
        boolean matches = true;
        // Test campaigns always match the foreground trigger.
        if (!foreground || !campaign.isTestCampaign()) {
            for (inapp.TriggeringCondition condition : (Iterable<inapp.TriggeringCondition>) campaign.getTriggers()) {
                // A condition matches by its trigger's string form or by its event name. The first
                // match returns true; if nothing matches, the result is false.
                if (!condition.getTrigger().toString().equals(trigger) && !condition.getEvent().getName().equals(trigger)) {
                    continue;
                }
                logging.Logs.debug("The event " + trigger + " is contained in the list of triggers");
                return matches;
            }
            matches = false;
        }
        return matches;
    }

    @Override
    public void call() {
        // A null target fails the parameter check before invoke runs.
        Controller controller = (Controller) this.target;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        controller.invoke();
    }

    @Override
    public void onProductDetails(ArrayList arrayList) {
        int stable = PromotionActivity.DEFAULT_FLAG;
        PromotionActivity promotionActivity = (PromotionActivity) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(promotionActivity, "this$0");
        // Only the first product is used. An empty list throws IndexOutOfBoundsException, and a
        // product with no subscription offers throws IllegalStateException.
        billing.ProductInfo productDetails = (billing.ProductInfo) arrayList.get(0);
        if (productDetails.subscriptionOffers == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        ArrayList productParamsList = new ArrayList<>();
        builders.ParamsBuilder paramsBuilder = new builders.ParamsBuilder(27);
        paramsBuilder.primary = productDetails;
        if (productDetails.getOneTimeOffer() != null) {
            String oneTimeOfferToken = productDetails.getOneTimeOffer().offerToken;
            if (oneTimeOfferToken != null) {
                paramsBuilder.secondary = oneTimeOfferToken;
            }
        }
        List offers = productDetails.subscriptionOffers;
        kotlin.jvm.internal.Intrinsics.checkNotNull(offers);
        // The first subscription offer's token is required; an empty or null token throws
        // IllegalArgumentException.
        String offerToken = ((billing.SubscriptionOffer) offers.get(0)).offerToken;
        if (TextUtils.isEmpty(offerToken)) {
            throw new IllegalArgumentException("offerToken can not be empty");
        }
        paramsBuilder.secondary = offerToken;
        zzaa.zzc((billing.ProductInfo) paramsBuilder.primary, "ProductDetails is required for constructing ProductDetailsParams.");
        if (((billing.ProductInfo) paramsBuilder.primary).subscriptionOffers != null) {
            zzaa.zzc((String) paramsBuilder.secondary, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        productParamsList.add(new billing.ProductParams(paramsBuilder));
        // The flow parameters wrap a copy of the single-product list together with a
        // SubscriptionUpdate whose enabled flag is set.
        builders.ParamsBuilder flowBuilder = new builders.ParamsBuilder(26);
        billing.SubscriptionUpdate subscriptionUpdate = new billing.SubscriptionUpdate();
        subscriptionUpdate.enabled = true;
        flowBuilder.secondary = subscriptionUpdate;
        flowBuilder.primary = new ArrayList<>(productParamsList);
        FlowParams flowParams = flowBuilder.build();
        billing.PurchaseClient billingClient = promotionActivity.billingClient;
        // Without a billing client the purchase flow is not launched, and nothing reports it.
        if (billingClient != null) {
            billingClient.launchPurchaseFlow(promotionActivity, flowParams);
        }
    }

    @Override
    public void onResultReady(deferred.ResultProvider provider) {
        switch (this.type) {
            case 15:
                synchronized ((credentials.AppCheckProvider) this.target) {
                    com.google.android.gms.internal.play_billing.a_2.k(provider.get());
                    return;
                }
            case 16: {
                credentials.AuthCredentialsProvider credentialsProvider = (credentials.AuthCredentialsProvider) this.target;
                // Under the credentials provider's lock, it stores the auth provider, refreshes
                // the user, and only then registers the id-token listener. This order means token
                // events arrive after the provider is in place.
                synchronized (credentialsProvider) {
                    credentialsProvider.authProvider = (identity.InternalAuthProvider) provider.get();
                    credentialsProvider.refreshUser();
                    identity.InternalAuthProvider authProvider = credentialsProvider.authProvider;
                    credentials.IdTokenListener idTokenListener = credentialsProvider.idTokenListener;
                    ((FirebaseAuth) authProvider).addIdTokenListener(idTokenListener);
                    return;
                }
            }
            default: {
                // Whatever the provider yields becomes the analytics connector.
                AnalyticsHolder holder = (AnalyticsHolder) this.target;
                holder.connector = provider.get();
                return;
            }
        }
    }

    @Override
    public void subscribe(emitters.Emitter emitter) {
        ((TriggerClient) ((campaigns.TriggerSource) this.target).client).getClass();
    }

    @Override
    public Object get() {
        indexing.Backfiller backfiller = (indexing.Backfiller) this.target;
        lambdas.LazySupplier indexStoreSupplier = backfiller.indexStore;
        IndexStore indexStore = (IndexStore) indexStoreSupplier.get();
        HashSet processed = new HashSet<>();
        int remaining;
        // remaining is this run's document budget. Each collection group spends the number of
        // documents it changed, and the return value is the total spent.
        int total = remaining = backfiller.maxDocumentsToProcess;
        while (remaining > 0) {
            String collectionGroup = indexStore.getNextCollectionGroupToUpdate();
            // Stops when the store has no group to update, or hands back a group already processed
            // in this call, so a group is never done twice in one run.
            if (collectionGroup == null || processed.contains(collectionGroup)) {
                break;
            }
            diagnostics.Logger.log(1, "IndexBackfiller", "Processing collection: %s", collectionGroup);
            IndexStore store = (IndexStore) indexStoreSupplier.get();
            indexing.DocumentsView documentsView = (indexing.DocumentsView) backfiller.localDocuments.get();
            documents.IndexOffset existingOffset = store.getMinOffset(collectionGroup);
            // Fetches up to remaining remote documents that lie past the group's saved offset.
            Map docs = documentsView.remoteDocuments.getAll(collectionGroup, existingOffset, remaining);
            Map overlays;
            // Any leftover budget goes to overlays newer than the offset's batch id: a budget of
            // 50 with 30 documents fetched asks for up to 20 overlays.
            if (remaining - docs.size() > 0) {
                int batchId = existingOffset.largestBatchId;
                int count = remaining - docs.size();
                overlays = documentsView.overlayCache.getOverlays(batchId, count, collectionGroup);
            } else {
                overlays = new HashMap<>();
            }
            int largestBatchId = -1;
            for (mutations.Overlay overlay : (Collection<mutations.Overlay>) overlays.values()) {
                // An overlay for a document not yet loaded adds it. A patch mutation takes the
                // stored remote document, and any other mutation takes an invalid document for
                // that key.
                if (!docs.containsKey(overlay.mutation.key)) {
                    mutations.Mutation mutation = overlay.mutation;
                    documents.DocumentKey key = mutation.key;
                    docs.put(key, mutation instanceof mutations.PatchMutation ? documentsView.remoteDocuments.get(key) : documents.MutableDocument.newInvalidDocument(key));
                }
                // Highest batch id among the overlays, or -1 when there are none.
                largestBatchId = Math.max(largestBatchId, overlay.largestBatchId);
            }
            documentsView.populateOverlays(overlays, docs.keySet());
            indexing.LocalDocumentsResult result = indexing.LocalDocumentsResult.fromOverlayedDocuments(largestBatchId, documentsView.computeViews(docs, overlays, Collections.emptySet()));
            immutable.DocumentMap changed = result.documents;
            store.updateIndexEntries(changed);
            Iterator iterator = changed.iterator();
            // Starts from the saved offset, so the new offset never moves backwards; it advances
            // to the greatest offset among the changed documents.
            documents.IndexOffset maxOffset = existingOffset;
            while (iterator.hasNext()) {
                documents.IndexOffset offset = documents.IndexOffset.fromDocument((documents.MutableDocument) ((Map.Entry) iterator.next()).getValue());
                if (offset.compareWith(maxOffset) > 0) {
                    maxOffset = offset;
                }
            }
            Object[] args = new Object[1];
            documents.ReadTime readTime = maxOffset.readTime;
            int existingBatchId = existingOffset.largestBatchId;
            // The batch id saved is the larger of the previous one and the overlays' highest.
            int max = Math.max(result.batchId, existingBatchId);
            documents.IndexOffset newOffset = new documents.IndexOffset(readTime, maxOffset.documentKey, max);
            args[0] = newOffset;
            diagnostics.Logger.log(1, "IndexBackfiller", "Updating offset: %s", args);
            store.updateCollectionGroup(collectionGroup, newOffset);
            // The budget shrinks by the number of changed documents, and the group is recorded so
            // the loop cannot return to it in this call.
            remaining -= changed.size();
            processed.add(collectionGroup);
        }
        // Documents processed: with a budget of 100 and groups that change 40 and 25 documents,
        // this returns 65.
        return total - remaining;
    }

    @Override
    public Object create(components.Container container) {
        // Case 7 returns target itself as the component. Case 21 and the default hand the
        // container to the in-app messaging registrar and the display registrar respectively.
        switch (this.type) {
            case 7:
                return this.target;
            case 21:
                return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) this.target, container);
            default:
                return FirebaseInAppMessagingDisplayRegistrar.a((FirebaseInAppMessagingDisplayRegistrar) this.target, container);
        }
    }

    /**
     * Turns IME-committed content into a ContentInfoCompat and offers it to the target view.
     * Returns true only when the view consumes all of it, which performReceiveContent signals by
     * returning null.
     */
    public boolean onCommitContent(InputContentInfoCompat inputContent, int flags, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        // Flag bit 1 requests read permission on API 25 and later; if that request throws, the
        // content is refused. The wrapped info goes into a copy of the extras, so the caller's
        // bundle is left unchanged.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                inputContent.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return handled;
            }
            Parcelable parcelable = (Parcelable) inputContent.unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentInfoCompat impl;
        ClipData data = new ClipData(inputContent.getDescription(), new ClipData.Item((impl = inputContent).getContentUri()));
        ContentInfoCompat.Builder builder;
        if (sdkInt >= 31) {
            // Source 2 marks the content as coming from an input method.
            builder = new ContentInfoCompat.Builder(data, 2);
        } else {
            ContentInfoCompat.Builder compatBuilder = new ContentInfoCompat.Builder(data, 2);
            builder = compatBuilder;
            compatBuilder.setClip(data);
            compatBuilder.setSource(2);
        }
        builder.setLinkUri(impl.getLinkUri());
        builder.setExtras(bundle);
        ContentInfoCompat payload = builder.build();
        if (ViewCompat.performReceiveContent((View) this.target, payload) == null) {
            handled = true;
        }
        return handled;
    }

    @Override
    public void onComplete(Task completedTask) {
        int stable = LoginActivity.DEFAULT_VALUE;
        LoginActivity loginActivity = (LoginActivity) this.target;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        Intrinsics.checkNotNullParameter(completedTask, "task");
        // On success it shows a toast, returns RESULT_OK (-1) to the caller and closes. On failure
        // the screen stays open and the exception's message is appended to the error text.
        if (completedTask.isSuccessful()) {
            Toast.makeText(loginActivity, loginActivity.getString(R.string.successful_login), 0).show();
            loginActivity.setResult(-1);
            loginActivity.finish();
            return;
        }
        String string = loginActivity.getString(R.string.error_login);
        Throwable exception = completedTask.getException();
        Intrinsics.checkNotNull(exception);
        Toast.makeText(loginActivity, string + exception.getMessage(), 0).show();
    }

    @Override
    public void onConsentInfoUpdateFailure(consent.FormError formError) {
        // A failed consent update still completes the gathering flow, with the error ignored, so
        // the caller proceeds as it would on success.
        ConsentGatheringCompleteListener onConsentGatheringCompleteListener = (ConsentGatheringCompleteListener) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onConsentGatheringCompleteListener, "$onConsentGatheringCompleteListener");
        onConsentGatheringCompleteListener.onConsentGatheringComplete();
    }

    @Override
    public void onFailure(Exception obj) {
        viewmodels.SyncViewModel viewModel = (viewmodels.SyncViewModel) this.target;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(obj, "it");
        // Every failure posts the same insufficient-permission message, whatever the exception is.
        viewModel.message.post(viewModel.context.getString(R.string.error_insufficient_permission));
    }

    @Override
    public Task then(Object obj) {
        installations.InstallationResult instanceIdResult = (installations.InstallationResult) obj;
        // Ignores the installation result and completes at once with the token held in target.
        return Tasks.forResult((installations.TokenResult) this.target);
    }

    @Override
    public Object then(Task task) {
        // getResult rethrows the task's failure. On success, the cached result in target is
        // returned instead of the task's own value.
        task.getResult();
        return (results.CachedResult) this.target;
    }
}
