package auth.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.J;

import parcelio.ParcelWriter;

import parcels.ParcelableModel;

public final class SessionCredential implements ParcelableModel {
    public static final Parcelable.Creator<SessionCredential> CREATOR = new ParcelCreator(4);
    public final String email;
    public final String providerId;
    public final boolean verified;

    public SessionCredential(String email, String providerId, boolean verified) {
        J.e(email);
        J.e(providerId);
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
        int headerPosition = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.email, false);
        ParcelWriter.writeString(parcel, 2, this.providerId, false);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.verified ? 1 : 0);
        ParcelWriter.finishHeader(headerPosition, parcel);
    }
}
