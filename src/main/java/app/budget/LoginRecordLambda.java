/*
 * Coroutine body that writes a login record for the signed-in user to Firestore. It builds a map
 * from the given lastLogin, the current month name and year, the platform, an app version and the
 * "premium_user" flag from the session preferences, then merges it into the Users document keyed
 * by the user's uid. The activity's sessionManager, firestore and auth must all be initialized and
 * a user must be signed in, or the body throws. It never suspends: invokeSuspend returns the Task
 * from set() directly as its result.
 */
package app.budget;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import kotlinx.coroutines.CoroutineScope;

import java.util.Calendar;
import java.util.HashMap;

import session.SessionManager;

import tk.fennetro.minhasdespesas.ui.home.MainActivity;

public final class LoginRecordLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final String lastLogin;

    public LoginRecordLambda(Continuation completion, String str, MainActivity activity) {
        super(2, completion);
        this.lastLogin = str;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        String str = this.lastLogin;
        return new LoginRecordLambda(completion, str, this.activity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginRecordLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HashMap data;
        String monthLogin;
        String[] months;

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        data = new HashMap();
        months = new String[] {"janeiro", "fevereiro", "mar\u00e7o", "abril", "maio", "junho", "julho", "agosto", "setembro", "outubro", "novembro", "dezembro"};
        Calendar calendar =  Calendar.getInstance();
        // Month name and year of this login
        monthLogin = months[calendar.get(2)] + " / " + calendar.get(1);
        data.put("lastLogin", this.lastLogin);
        data.put("monthLogin", monthLogin);
        data.put("platform", "Android");
        data.put("version", "3.1.22");

        SessionManager sessionManager = this.activity.sessionManager;
        if(sessionManager != null) {
            // A missing "premium_user" key is stored as false.
            data.put("signed", Boolean.valueOf(((SharedPreferences)sessionManager.b).getBoolean("premium_user", false)));
            FirebaseFirestore firestore = this.activity.firestore;
            if(firestore != null) {
                CollectionReference users = firestore.collection("Users");
                FirebaseAuth firebaseAuth = this.activity.auth;
                if(firebaseAuth != null) {
                    FirebaseUser user = firebaseAuth.getCurrentUser();
                    // With no signed-in user this throws NullPointerException, and nothing is
                    // written.
                    Intrinsics.checkNotNull(user);
                    // SetOptions.merge() writes only these keys and leaves the document's other
                    // fields as they are.
                    return users.document(user.getUid()).set(data, SetOptions.merge());
                }
                Intrinsics.throwUninitializedPropertyAccessException("auth");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("firestore");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
        throw null;
    }
}
