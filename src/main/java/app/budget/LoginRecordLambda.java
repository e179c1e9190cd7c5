package app.budget;

import V5.p_2;

import android.content.SharedPreferences;

import c4.y_2;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import e6.z_2;

import java.util.Calendar;
import java.util.HashMap;

import tk.fennetro.minhasdespesas.ui.home.MainActivity;

/**
 * Coroutine body that writes a login record into the current user's "Users" document: last login,
 * month, platform, version and premium flag.
 */
public final class LoginRecordLambda extends O5.j_2 implements p_2 {
    public final MainActivity activity;
    public final String lastLogin;

    public LoginRecordLambda(M5.d_2 completion, String str, MainActivity activity) {
        super(completion);
        this.lastLogin = str;
        this.activity = activity;
    }

    @Override
    public final M5.d_2 create(Object obj, M5.d_2 completion) {
        String str = this.lastLogin;
        return new LoginRecordLambda(completion, str, this.activity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginRecordLambda) create((z_2) obj, (M5.d_2) obj2)).invokeSuspend(K5.i.c);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HashMap data;
        String monthLogin;
        String[] months;

        N5.a_2 suspended = N5.a_2.COROUTINE_SUSPENDED;
        I3.b_2.w(obj);
        data = new HashMap();
        // Order must match Calendar.MONTH, which is zero-based: index 2 gives "março".
        months = new String[] {"janeiro", "fevereiro", "mar\u00e7o", "abril", "maio", "junho", "julho", "agosto", "setembro", "outubro", "novembro", "dezembro"};
        Calendar calendar =  Calendar.getInstance();
        // Month name and year of this login
        monthLogin = months[calendar.get(2)] + " / " + calendar.get(1);
        data.put("lastLogin", this.lastLogin);
        data.put("monthLogin", monthLogin);
        data.put("platform", "Android");
        data.put("version", "3.1.22");

        A5.a_2 sessionManager = this.activity.sessionManager;
        // A null sessionManager, firestore or auth each end in a throw naming that field.
        if(sessionManager != null) {
            // Read from the stored "premium_user" flag, which defaults to false when absent.
            data.put("signed", Boolean.valueOf(((SharedPreferences)sessionManager.b).getBoolean("premium_user", false)));
            FirebaseFirestore firestore = this.activity.firestore;
            if(firestore != null) {
                c4.b_2 users = firestore.a("Users");
                FirebaseAuth firebaseAuth = this.activity.auth;
                if(firebaseAuth != null) {
                    Q3.l_2 user = firebaseAuth.f;
                    W5.h_2.b(user);
                    // The document id is the signed-in user's id. The write result is returned,
                    // not awaited here.
                    return users.b(((R3.d_2)user).b.a).c(data, y_2.c);
                }
                W5.h_2.h("auth");
                throw null;
            }
            W5.h_2.h("firestore");
            throw null;
        }
        W5.h_2.h("sessionManager");
        throw null;
    }
}
