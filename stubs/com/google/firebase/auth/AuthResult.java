// Stand-in for Firebase Auth's AuthResult (the answer of sign-in and registration).
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
