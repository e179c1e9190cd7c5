// Stand-in for the Firebase start-up call (FirebaseApp.initializeApp) under the name the home screen uses.
package setup;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class AppSetup {
    private AppSetup() {
    }

    public static void init(Context context) {
        FirebaseApp.initializeApp(context);
    }
}
