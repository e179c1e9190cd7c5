// Stands in for the Firebase Auth internal parcel a sign-in result carries as its third field: the method the user signed in with.
package authinfo;

import android.os.Parcel;
import android.os.Parcelable;

public final class AuthStatus implements Parcelable {
    public static final Parcelable.Creator<AuthStatus> CREATOR = new Parcelable.Creator<AuthStatus>() {
        @Override
        public AuthStatus createFromParcel(Parcel in) {
            return new AuthStatus(in.readString());
        }

        @Override
        public AuthStatus[] newArray(int size) {
            return new AuthStatus[size];
        }
    };
    public final String signInMethod;

    public AuthStatus(String signInMethod) {
        this.signInMethod = signInMethod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(signInMethod);
    }
}
