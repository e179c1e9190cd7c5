// Stands in for the Firebase Auth internal per-provider user entry (parcelable) a sign-in result reads.
package auth.session;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserEntry implements Parcelable {
    public static final Parcelable.Creator<UserEntry> CREATOR = new Parcelable.Creator<UserEntry>() {
        @Override
        public UserEntry createFromParcel(Parcel in) {
            return new UserEntry(in.readString(), in.readString());
        }

        @Override
        public UserEntry[] newArray(int size) {
            return new UserEntry[size];
        }
    };
    public final String email;
    public final String providerId;

    public UserEntry(String email, String providerId) {
        this.email = email;
        this.providerId = providerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(providerId);
    }
}
