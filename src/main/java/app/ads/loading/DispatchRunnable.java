/*
 * Packs four untyped slots and an int kind into one Runnable. run() casts target, payload, extra
 * and owner to whatever the chosen kind expects, then does that single task. Kinds cover ad loads
 * for several formats, measurement-service calls that pass follow-up work to an h1_2 client
 * through its A method, a WorkManager progress write, calls forwarded to e5 handlers, a guarded
 * queue dispatch, two deque reports and a menu item action. Kind 1 can enqueue a kind 5 instance
 * of this class, so the two form a request-then-deliver pair. Each kind needs arguments of
 * matching types, or a cast throws ClassCastException.
 */
package app.ads.loading;

import Q1.g_2;

import T2.H1_2;
import T2.H_2;
import T2.J1;
import T2.L1_2;
import T2.N0_2;
import T2.T1_2;
import T2.X_2;
import T2.h1_2;
import T2.n1_2;
import T2.p0_2;
import T2.x_2;

import androidx.work.impl.model.WorkSpec;

import W0.o_2;

import androidx.work.impl.utils.futures.SettableFuture;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MenuItem;

import androidx.work.impl.WorkDatabase;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkProgressDao;
import androidx.room.RoomDatabase;
import androidx.appcompat.view.menu.MenuBuilder;

import c5.f0_2;
import c5.t0_2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.ads.zzazx;
import com.google.android.gms.internal.ads.zzblr;
import com.google.android.gms.internal.ads.zzbtq;
import com.google.android.gms.internal.ads.zzbwp;
import com.google.android.gms.internal.ads.zzbxa;
import com.google.android.gms.internal.ads.zzdsf;
import com.google.android.gms.internal.measurement.zzdo;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import e5.H0_2;
import e5.S_2;
import e5.h2_2;
import e5.i2_2;
import e5.j2_2;
import e5.y_2;
import e5.z_2;

import i2.w_2;

import java.util.ArrayDeque;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import androidx.work.Data;
import androidx.work.Logger;


// Runs one of several deferred tasks, selected by kind
public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch in run(). Values 0 to 15 have their own case, and any other value takes the
     * default rewarded-interstitial load.
     */
    public final int kind;
    /**
     * Meaning depends on kind. For example, in kind 5 target is the x_2 event, payload the app id
     * string, extra the zzdo receiver and owner the h1_2 client.
     */
    public final Object target, payload, extra, owner;

    /**
     * General form that takes the slots in field order: target, payload, extra, owner, then the
     * kind.
     */
    public DispatchRunnable(Object target, Object payload, Object extra, Object owner, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.owner = owner;
    }

    /**
     * Always builds kind 6. The parameter order differs from the field order: the first string
     * becomes payload, which case 6 passes to k, and the second becomes target, which is the name
     * passed to utils.A.
     */
    public DispatchRunnable(J1 owner, String payload, String target, Bundle extra) {
        this.kind = 6;
        this.payload = payload;
        this.target = target;
        this.extra = extra;
        this.owner = owner;
    }

    /**
     * Always builds kind 1, with the zzdo as target, the x_2 as extra and the app id string as
     * payload.
     */
    public DispatchRunnable(AppMeasurementDynamiteService owner, zzdo target, x_2 extra, String payload) {
        this.kind = 1;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
        this.owner = owner;
    }

    // Takes the owner first; the flag only tells this form apart
    public DispatchRunnable(Object owner, Object target, Object payload, Object extra, int kind, boolean ownerFirst) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Context context = (Context) target;
                String adUnitId = (String) payload;
                g_2 request = (g_2) extra;
                AppOpenLoadCallback callback = (AppOpenLoadCallback) owner;
                try {
                    // Orientation is fixed at 3 here, while AppOpenLoadRunnable takes it as an
                    // argument. An IllegalStateException goes to zzbtq with the load's label
                    // instead of being thrown.
                    new zzazx(context, adUnitId, request.a, 3, callback).zza();
                } catch (IllegalStateException e) {
                    zzbtq.zza(context).zzh(e, "AppOpenAd.load");
                }
                break;
            }
            case 1: {
                h1_2 serviceClient = ((AppMeasurementDynamiteService) owner).a.m();
                serviceClient.q();
                serviceClient.v();
                A3.b_2 utils = serviceClient.p();
                // 0 is ConnectionResult.SUCCESS. Any other result, such as missing Play services
                // or a version older than the fixed minimum passed here, takes the fallback
                // branch.
                int availability = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(((p0_2) utils.b).a, 12451000);
                zzdo receiver = (zzdo) target;
                if (availability != 0) {
                    serviceClient.zzj().p.b("Not bundling data. Service unavailable or out of date");
                    // The receiver is still answered when the service is unavailable, here with an
                    // empty byte array. Kind 5 instead answers with null when its service call
                    // fails.
                    serviceClient.p().T(receiver, new byte[0]);
                } else {
                    x_2 event = (x_2) extra;
                    String appId = (String) payload;
                    // Hands the work to the client as a kind 5 runnable. The owner-first
                    // constructor maps serviceClient to owner, event to target, appId to payload
                    // and receiver to extra, which is exactly how case 5 reads them back.
                    serviceClient.A(new DispatchRunnable((Object) serviceClient, (Object) event, (Object) appId, (Object) receiver, 5, false));
                }
                break;
            }
            case 2: {
                h1_2 serviceClient = ((p0_2) ((N0_2) owner).b).m();
                serviceClient.q();
                serviceClient.v();
                // The app metadata is read now, before scheduling, and given to X_2 together with
                // the shared result reference and the two strings.
                L1_2 appMetadata = serviceClient.K(false);
                String origin = (String) payload;
                String name = (String) extra;
                AtomicReference result = (AtomicReference) target;
                serviceClient.A(new X_2(serviceClient, result, origin, name, appMetadata));
                break;
            }
            case 3: {
                h1_2 serviceClient = ((AppMeasurementDynamiteService) owner).a.m();
                serviceClient.q();
                serviceClient.v();
                L1_2 appMetadata = serviceClient.K(false);
                String origin = (String) payload;
                String name = (String) extra;
                zzdo receiver = (zzdo) target;
                // Same steps as kind 2, but the answer goes through n1_2 to a zzdo receiver
                // instead of into an AtomicReference.
                serviceClient.A(new n1_2(serviceClient, origin, name, appMetadata, receiver, 0));
                break;
            }
            case 4: {
                AtomicReference lock = (AtomicReference) target;
                // The reference is also the monitor, so a thread waiting on it sees set() under
                // the same lock. notify() is legal only because this thread holds that monitor.
                synchronized (lock) {
                    try {
                        try {
                            h1_2 serviceClient = (h1_2) owner;
                            H_2 service = serviceClient.e;
                            // With no connected service the reference keeps its old value, but
                            // waiters are still woken further down.
                            if (service == null) {
                                serviceClient.zzj().m.b("Failed to get trigger URIs; not connected to service");
                            } else {
                                // A null payload throws NullPointerException here. That is not a
                                // RemoteException, so the outer handler catches it, notifies and
                                // rethrows.
                                Preconditions.checkNotNull((L1_2) payload);
                                ((AtomicReference) target).set(service.a((L1_2) payload, (Bundle) extra));
                                ((h1_2) owner).J();
                            }
                        } catch (RemoteException e) {
                            ((h1_2) owner).zzj().m.c("Failed to get trigger URIs; remote exception", e);
                        }
                        ((AtomicReference) target).notify();
                    } catch (Throwable th) {
                        ((AtomicReference) target).notify();
                        // The notify() just above runs before the rethrow, so even an unexpected
                        // error wakes a thread waiting on the reference.
                        throw th;
                    }
                }
                break;
            }
            case 5: {
                zzdo receiver = (zzdo) extra;
                // Starts as null and is replaced only by a successful service call. A missing
                // service or a RemoteException therefore delivers null to the receiver.
                byte[] bundle = null;
                h1_2 serviceClient = (h1_2) owner;
                try {
                    try {
                        H_2 service = serviceClient.e;
                        if (service == null) {
                            serviceClient.zzj().m.b("Discarding data. Failed to send event to service to bundle");
                        } else {
                            bundle = service.p((x_2) target, (String) payload);
                            serviceClient.J();
                        }
                    } catch (RemoteException e) {
                        serviceClient.zzj().m.c("Failed to send event to the service to bundle", e);
                    }
                    serviceClient.p().T(receiver, bundle);
                } catch (Throwable th) {
                    // The handler delivers the bundle again before rethrowing, so the receiver is
                    // answered even when something other than a RemoteException escapes.
                    serviceClient.p().T(receiver, bundle);
                    throw th;
                }
                break;
            }
            case 6: {
                J1 source = (J1) owner;
                T1_2 utils = source.a.V();
                H1_2 measurement = source.a;
                ((DefaultClock) measurement.zzb()).getClass();
                // Builds the x_2 from the target name and the extra Bundle, with origin "auto" and
                // the current wall-clock time in milliseconds. A null result stops at checkNotNull
                // before k is called.
                x_2 event = utils.A((String) target, (Bundle) extra, "auto", System.currentTimeMillis(), false);
                Preconditions.checkNotNull(event);
                measurement.k(event, (String) payload);
                break;
            }
            case 7: {
                SettableFuture future = (SettableFuture) extra;
                UUID id = (UUID) target;
                String workSpecId = id.toString();
                Logger logger = Logger.get();
                String tag = o_2.c;
                StringBuilder sb = new StringBuilder("Updating progress for ");
                sb.append(id);
                sb.append(" (");
                Object data = payload;
                sb.append((Data) data);
                sb.append(")");
                logger.debug(tag, sb.toString());
                o_2 updater = (o_2) owner;
                RoomDatabase database = updater.a;
                // database and workDatabase are the same object, updater.a, seen as two types. The
                // outer transaction is opened on it.
                WorkDatabase workDatabase = updater.a;
                database.beginTransaction();
                try {
                    WorkSpec workSpec = workDatabase.workSpecDao().getWorkSpec(workSpecId);
                    if (workSpec == null) {
                        // A missing WorkSpec throws here. The catch below logs it and fails the
                        // future, and the outer transaction ends without being marked successful.
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Progress is stored only while the work is RUNNING. Any other state logs a
                    // warning, and the future still completes with null.
                    if (workSpec.state == WorkInfo.State.RUNNING) {
                        WorkProgress progress = new WorkProgress(workSpecId, (Data) data);
                        WorkProgressDao progressDao = workDatabase.workProgressDao();
                        RoomDatabase roomDatabase = workDatabase;
                        roomDatabase.assertNotSuspendingTransaction();
                        // This inner transaction nests inside the outer one, so the inserted row
                        // is committed only when the outer transaction ends successfully.
                        roomDatabase.beginTransaction();
                        try {
                            progressDao.insert(progress);
                            roomDatabase.setTransactionSuccessful();
                        } finally {
                            roomDatabase.endTransaction();
                        }
                    } else {
                        Logger.get().warning(tag, "Ignoring setProgressAsync(...). WorkSpec (" + workSpecId + ") is not in a RUNNING state.");
                    }
                    // The future completes before the outer transaction is marked successful. Both
                    // steps happen only if nothing above threw.
                    future.set(null);
                    workDatabase.setTransactionSuccessful();
                } catch (Throwable e) {
                    try {
                        Throwable[] errors = {e};
                        Logger.get().error(o_2.c, "Error updating Worker progress", errors);
                        // Failures reach the caller through the future instead of being thrown out
                        // of run().
                        future.setException(e);
                    } catch (Throwable e2) {
                        // If logging or setException itself throws, the transaction is ended here
                        // before rethrowing, because the endTransaction below would be skipped.
                        workDatabase.endTransaction();
                        throw e2;
                    }
                }
                // Ends the outer transaction on both the success path and the caught-failure path.
                workDatabase.endTransaction();
                break;
            }
            case 8: {
                Context context2 = (Context) target;
                String adUnitId2 = (String) payload;
                g_2 request2 = (g_2) extra;
                d2.b_2 callback2 = (d2.b_2) owner;
                try {
                    // Interstitial load. d2.b_2 is the type InterstitialLoadCallback extends, so
                    // that callback fits the owner slot. Errors are handled as in kind 0 under
                    // their own label.
                    new zzblr(context2, adUnitId2).zza(request2.a, callback2);
                } catch (IllegalStateException e4) {
                    zzbtq.zza(context2).zzh(e4, "InterstitialAd.load");
                }
                break;
            }
            case 9: {
                ((e5.b_2) owner).a((t0_2) target, (y_2) payload, (f0_2) extra);
                break;
            }
            case 10: {
                z_2 handler = ((S_2) owner).a;
                handler.p((t0_2) target, (y_2) payload, (f0_2) extra);
                break;
            }
            case 11: {
                H0_2 transport = (H0_2) owner;
                // The flag is set before forwarding, so it is already true while u.p runs and
                // stays true even if p throws.
                transport.z = true;
                transport.u.p((t0_2) target, (y_2) payload, (f0_2) extra);
                break;
            }
            case 12: {
                j2_2 queue = (j2_2) owner;
                synchronized (queue) {
                    h2_2 status = (h2_2) target;
                    // The entry runs only while status.b is 0. Otherwise it is neither run nor
                    // removed from the queue.
                    if (status.b == 0) {
                        try {
                            ((i2_2) payload).e(extra);
                            queue = (j2_2) owner;
                            // Whether e() returns or throws, payload is removed from queue.a. Once
                            // the list is empty, queue.c is shut down and set to null, all under
                            // the queue's monitor.
                            queue.a.remove((i2_2) payload);
                            if (queue.a.isEmpty()) {
                                queue.c.shutdown();
                                queue.c = null;
                            }
                        } catch (Throwable th) {
                            queue = (j2_2) owner;
                            queue.a.remove((i2_2) payload);
                            if (queue.a.isEmpty()) {
                                queue.c.shutdown();
                                queue.c = null;
                            }
                            throw th;
                        }
                    }
                }
                break;
            }
            case 13: {
                w_2 tracker = (w_2) target;
                zzdsf info = (zzdsf) payload;
                // Reports the same info twice: first for the extra deque with tag "to", then for
                // the owner deque with tag "of".
                tracker.c(info, (ArrayDeque) extra, "to");
                tracker.c(info, (ArrayDeque) owner, "of");
                break;
            }
            case 14:
                k.e_2 menuEntry = (k.e_2) target;
                if (menuEntry != null) {
                    g4.f_2 popup = (g4.f_2) owner;
                    ((k.f_2) popup.b).G = true;
                    menuEntry.b.close(false);
                    ((k.f_2) popup.b).G = false;
                }
                MenuItem menuItem = (MenuItem) payload;
                // Only enabled items that have a submenu are performed, through the MenuBuilder in
                // extra with flag 4.
                if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                    ((MenuBuilder) extra).performItemAction(menuItem, null, 4);
                }
                break;
            case 15: {
                Context context3 = (Context) target;
                String adUnitId3 = (String) payload;
                g_2 request3 = (g_2) extra;
                l2.d_2 callback3 = (l2.d_2) owner;
                try {
                    // Rewarded load. Errors are handled as in kind 0 under their own label.
                    new zzbwp(context3, adUnitId3).zza(request3.a, callback3);
                } catch (IllegalStateException e5) {
                    zzbtq.zza(context3).zzh(e5, "RewardedAd.load");
                }
                break;
            }
            // Every kind not matched above, including negatives and values over 15, lands here and
            // expects a Context, a String, a g_2 and an m2.b_2.
            default: {
                Context context4 = (Context) target;
                String adUnitId4 = (String) payload;
                g_2 request4 = (g_2) extra;
                m2.b_2 callback4 = (m2.b_2) owner;
                try {
                    new zzbxa(context4, adUnitId4).zza(request4.a, callback4);
                } catch (IllegalStateException e6) {
                    zzbtq.zza(context4).zzh(e6, "RewardedInterstitialAd.load");
                }
                break;
            }
        }
    }
}
