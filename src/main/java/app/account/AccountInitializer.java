/*
 * Builds objects on demand for a component activity, chosen by the kind code fixed at
 * construction. Kinds 0 and 1 resolve the account or budget view model from Koin's root scope,
 * against the activity's ViewModelStore and default factory. Kind 3 builds a FullyDrawnReporter
 * whose callback is another instance of this class with kind 2, and kind 2 reports the activity
 * fully drawn. Any other kind builds the back-press dispatcher. The instance keeps no state beyond
 * its owner and kind.
 */
package app.account;

import activity.ActivityRunnable;
import activity.BackDispatcherObserver;
import androidx.activity.ComponentActivity;
import activity.FullyDrawnReporter;
import androidx.activity.OnBackPressedDispatcher;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModelStore;

import app.budget.BudgetViewModel;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.Koin;
import org.koin.core.scope.Scope;
import koinviewmodel.ViewModelResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import runnables.DispatchRunnable;

public final class AccountInitializer extends Lambda implements Function0 {

    public final ComponentActivity owner;
    public final int kind;

    public AccountInitializer(ComponentActivity owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1: {
                // Inicializa ViewModel
                ComponentActivity componentActivity = owner;
                // Passing the activity's store and default factory ties the resolved view model to
                // this activity's ViewModelStore.
                ViewModelStore store = componentActivity.getViewModelStore();
                androidx.lifecycle.ViewModelProvider.Factory extras = componentActivity.getDefaultViewModelProviderFactory();
                // Returns null rather than throwing when Koin has not been started, and the branch
                // turns that into IllegalStateException.
                KoinApplication koinApplication = GlobalContext.INSTANCE.getKoinApplicationOrNull();
                if (koinApplication != null) {
                    Scope scope = ((Koin) koinApplication.getKoin()).getScopeRegistry().getRootScope();
                    return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(BudgetViewModel.class), store, extras, scope);
                }
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            case 0: {
                ComponentActivity componentActivity = owner;
                ViewModelStore store = componentActivity.getViewModelStore();
                androidx.lifecycle.ViewModelProvider.Factory extras = componentActivity.getDefaultViewModelProviderFactory();
                KoinApplication koinApplication = GlobalContext.INSTANCE.getKoinApplicationOrNull();
                if (koinApplication != null) {
                    Scope scope = ((Koin) koinApplication.getKoin()).getScopeRegistry().getRootScope();
                    return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(AccountViewModel.class), store, extras, scope);
                }
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            case 3:
                // The reporter runs its callback through the activity's main executor, and the
                // kind-2 callback calls reportFullyDrawn.
                return new FullyDrawnReporter(androidx.core.content.ContextCompat.getMainExecutor(owner), new AccountInitializer(owner, 2));
            default: {
                ComponentActivity componentActivity = owner;
                // The ActivityRunnable is the fallback the dispatcher runs when no registered
                // callback handles a back press.
                OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(new ActivityRunnable(componentActivity, 1));
                // Below API 33 the dispatcher is returned without any lifecycle wiring.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Lifecycle observers must be added on the main thread. An off-main-thread
                    // call posts a DispatchRunnable to the main looper instead of touching the
                    // lifecycle directly.
                    if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(6, componentActivity, dispatcher));
                    } else {
                        componentActivity.getClass();
                        BackDispatcherObserver observer = new BackDispatcherObserver(dispatcher, componentActivity);
                        componentActivity.getLifecycle().addObserver(observer);
                    }
                }
                // Returned at once, even while the posted registration is still queued on the main
                // looper.
                return dispatcher;
            }
            // Written after default but matched only by kind 2. It returns Unit to satisfy
            // Function0.
            case 2:
                owner.reportFullyDrawn();
                return Unit.INSTANCE;
        }
    }
}
