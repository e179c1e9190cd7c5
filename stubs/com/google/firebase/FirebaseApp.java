// Stands in for FirebaseApp (the splash names it I3.h_2): the default app keeps the application context and its components (here Remote Config).
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp defaultApp;

    public final Context context;
    /** The app's components: c() of L4.o_2 gives its Remote Config. */
    public final Components d;
    private boolean deleted;

    private FirebaseApp(Context context) {
        this.context = context;
        this.d = new Components(context);
    }

    /** Makes the default app; a later call returns the app already made. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            Context app = context.getApplicationContext();
            defaultApp = new FirebaseApp(app != null ? app : context);
        }
        return defaultApp;
    }

    public static FirebaseApp getInstance() {
        return c();
    }

    /**
     * The default app (getInstance). The SDK initializes it at process start through its init
     * provider; this stand-in does so on first use, from the running application.
     */
    public static synchronized FirebaseApp c() {
        if (defaultApp == null) {
            Context application;
            try {
                application = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                application = null;
            }
            if (application == null) {
                throw new IllegalStateException("No default app yet: call initializeApp first.");
            }
            initializeApp(application);
        }
        return defaultApp;
    }

    /** Fails once the app was deleted (checkNotDeleted). */
    public void a() {
        if (deleted) throw new IllegalStateException("This app has been deleted.");
    }

    /** Removes the default app; the next initializeApp makes a new one. */
    public void delete() {
        synchronized (FirebaseApp.class) {
            deleted = true;
            if (defaultApp == this) defaultApp = null;
        }
    }

    public static final class Components {
        private final L4.o_2 remoteConfig;

        Components(Context context) {
            remoteConfig = new L4.o_2(context);
        }

        /** The component of the given type (get). */
        public Object a(Class<?> type) {
            if (type == L4.o_2.class) return remoteConfig;
            throw new IllegalArgumentException("Unknown component: " + type.getName());
        }
    }
}
