package auth.session;

import authinfo.AuthStatus;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.J;

import java.util.List;

import parcelio.ParcelWriter;

import parcels.ParcelableModel;

public final class SignInResult implements ParcelableModel {
    public static final Parcelable.Creator<SignInResult> CREATOR = new ParcelCreator(5);
    public SessionCredential credential;
    public AuthResponse response;
    public AuthStatus status;

    public SignInResult(AuthResponse authResponse) {
        J.i(authResponse);
        this.response = authResponse;
        List<UserEntry> entries = authResponse.userEntries;
        this.credential = null;
        for (int i = 0; i < entries.size(); i++) {
            if (!TextUtils.isEmpty(entries.get(i).providerId)) {
                this.credential = new SessionCredential(entries.get(i).email, entries.get(i).providerId, authResponse.verified);
            }
        }
        if (this.credential == null) {
            this.credential = new SessionCredential(this.response.verified);
        }
        this.status = this.response.status;
    }

    public SignInResult() {
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.response, flags, false);
        ParcelWriter.writeParcelable(parcel, 2, this.credential, flags, false);
        ParcelWriter.writeParcelable(parcel, 3, this.status, flags, false);
        ParcelWriter.finishHeader(headerPosition, parcel);
    }
}
