// Stands in for the Firebase Auth internal user record (parcelable) a sign-in result is built from: its entries, new-user flag and status.
package auth.session;

import android.os.Parcel;
import android.os.Parcelable;

import authinfo.AuthStatus;

import java.util.List;

public final class AuthResponse implements Parcelable {
    public static final Parcelable.Creator<AuthResponse> CREATOR = new Parcelable.Creator<AuthResponse>() {
        @Override
        public AuthResponse createFromParcel(Parcel in) {
            return new AuthResponse(in.createTypedArrayList(UserEntry.CREATOR), in.readInt() != 0,
                    in.readParcelable(AuthStatus.class.getClassLoader(), AuthStatus.class));
        }

        @Override
        public AuthResponse[] newArray(int size) {
            return new AuthResponse[size];
        }
    };
    public final List<UserEntry> userEntries;
    public final boolean verified;
    public final AuthStatus status;

    public AuthResponse(List<UserEntry> userEntries, boolean verified, AuthStatus status) {
        this.userEntries = userEntries;
        this.verified = verified;
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(userEntries);
        dest.writeInt(verified ? 1 : 0);
        dest.writeParcelable(status, flags);
    }
}
