/*
 * Holds the account screen's state as LiveData and reads the Firebase sign-in state once, at
 * construction, to seed loggedIn and userEmail. Later sign-ins or sign-outs are not reflected here
 * unless some other code updates these values or a new view model is built.
 */
package app.account;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.backup.DatabaseHelper;

import auth.session.SessionUser;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import kotlin.jvm.internal.Intrinsics;

public final class AccountViewModel extends ViewModel {

    /**
     * Local data store, which the dialog actions clear through this field.
     */
    public final DatabaseHelper repository;
    public final MutableLiveData loggedIn;
    public final FirebaseAuth auth;
    public final MutableLiveData userEmail;
    public final MutableLiveData loading;
    public final MutableLiveData loadingState;
    public final MutableLiveData message;
    public final MutableLiveData messageState;

    public AccountViewModel(DatabaseHelper repository) {
        this.repository = repository;
        loggedIn = new MutableLiveData(false);
        userEmail = new MutableLiveData("");
        loading = new MutableLiveData(false);
        // Points to the same object as loading, so both names see the same updates. messageState
        // and message are related in the same way.
        loadingState = loading;
        message = new MutableLiveData("");
        messageState = message;
        FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        this.auth = instance;

        // Seeds the values only. Reading the email relies on the signed-in user being a
        // SessionUser, and the email may be null.
        if (this.auth.currentUser != null) {
            loggedIn.setValue(true);
            FirebaseUser user;
            user = this.auth.currentUser;
            Intrinsics.checkNotNull(user);
            userEmail.setValue(((SessionUser) user).userInfo.email);
        } else {
            loggedIn.setValue(false);
            userEmail.setValue("");
        }

    }
}
