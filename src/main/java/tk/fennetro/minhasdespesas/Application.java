/*
 * Process-wide setup. attachBaseContext installs MultiDex when the VM lacks native support.
 * onCreate then registers activity callbacks, starts a single global Koin application, applies its
 * configuration and creates eager instances. It also observes the process lifecycle and creates
 * the ad manager. A failure in either step is rethrown.
 */
package tk.fennetro.minhasdespesas;

import app.ads.InterstitialAdManager;
import app.ads.KoinConfigFunction;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.LifecycleObserver;

import java.io.File;

import o0.MultiDex;

import org.koin.core.KoinApplication;

import org.koin.core.context.GlobalContext;

import org.koin.core.error.KoinAppAlreadyStartedException;

/**
 * Application that installs MultiDex, starts Koin and holds the app open ad manager.
 */
public final class Application extends android.app.Application
        implements android.app.Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public InterstitialAdManager appOpenAdManager;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Log.i("MultiDex", "Installing application");
        // On a VM with multidex support, the library install is skipped entirely.
        if (MultiDex.IS_VM_MULTIDEX_CAPABLE) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo;
                // A throw here is treated like a null result, so a test context just skips
                // patching.
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                // Called with the APK source directory and the app data directory, both wrapped as
                // File.
                MultiDex.b(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // The error is logged with its stack trace, then rethrown as a RuntimeException
                // carrying only the original message.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
            Log.i("MultiDex", "install done");
        }
    }

    /**
     * Initialize Koin and other libraries.
     */
    @Override
    public final void onCreate() {
        // Any throwable from setup is rethrown unchanged through sneakyThrow, without being
        // wrapped.
        try {
            super.onCreate();
            registerActivityLifecycleCallbacks(this);
            KoinConfigFunction config = new KoinConfigFunction(this, 0);
            // Holding the GlobalContext lock makes the check and the start one step, so a second
            // start throws KoinAppAlreadyStartedException.
            synchronized (GlobalContext.INSTANCE) {
                KoinApplication koinApplication = KoinApplication.Companion.init();
                if (GlobalContext.INSTANCE.getOrNull() != null) {
                    throw new KoinAppAlreadyStartedException("A Koin Application has already been started");
                }
                GlobalContext.INSTANCE.startKoin(koinApplication);
                // The config runs after startKoin, and createEagerInstances runs last, so it sees
                // every definition the config adds.
                config.invoke(koinApplication);
                koinApplication.createEagerInstances();
            }
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

            // Initialize app open ad manager.
            appOpenAdManager = new InterstitialAdManager(this);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Throws NullPointerException if onCreate has not yet set the manager.
        appOpenAdManager.getClass();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    // Rethrows any throwable without having to declare checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as is; the declared
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
