// Stand-in for Firebase Auth's internal user class (the concrete FirebaseUser).
package auth.session;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class SessionUser extends FirebaseUser {
    public final UserInfo userInfo;
    private final FirebaseAuth auth;

    public SessionUser(FirebaseAuth auth, String uid, String email) {
        this.auth = auth;
        this.userInfo = new UserInfo(uid, email);
    }

    @Override
    public String getUid() {
        return userInfo.uid;
    }

    @Override
    public String getEmail() {
        return userInfo.email;
    }

    @Override
    public Task<Void> delete() {
        return auth.deleteUser(this);
    }

    public static final class UserInfo {
        public final String uid;
        public final String email;

        public UserInfo(String uid, String email) {
            this.uid = uid;
            this.email = email;
        }
    }
}
