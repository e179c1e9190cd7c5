/*
 * Holds an email, a provider id and a verified flag, and writes them to a Parcel in SafeParcelable
 * form; CREATOR rebuilds instances. The three-argument constructor requires a non-empty email and
 * providerId and passes providerId to ProviderIds.parse. The boolean-only constructor leaves both
 * strings null, which is how SignInResult builds a credential when no user entry has a provider
 * id.
 */
package auth.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public final class SessionCredential implements SafeParcelable {
    public static final Parcelable.Creator<SessionCredential> CREATOR = new ParcelCreator(4);
    public final String email;
    public final String providerId;
    public final boolean verified;

    public SessionCredential(String email, String providerId, boolean verified) {
        // checkNotEmpty throws on a null or empty string, so a blank email or provider id stops
        // construction.
        Preconditions.checkNotEmpty(email);
        Preconditions.checkNotEmpty(providerId);
        this.email = email;
        this.providerId = providerId;
        ProviderIds.parse(providerId);
        this.verified = verified;
    }

    public SessionCredential(boolean verified) {
        this.verified = verified;
        this.providerId = null;
        this.email = null;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 to 3 must match what CREATOR reads back. With false, a null string is left
        // out of the parcel instead of being written as null.
        SafeParcelWriter.writeString(parcel, 1, this.email, false);
        SafeParcelWriter.writeString(parcel, 2, this.providerId, false);
        SafeParcelWriter.writeBoolean(parcel, 3, this.verified);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
