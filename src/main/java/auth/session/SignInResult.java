/*
 * Wraps an AuthResponse together with a SessionCredential and an AuthStatus derived from it, and
 * writes all three to a Parcel in SafeParcelable form. The constructor picks the credential from
 * the response's user entries. If no entry has a provider id, it falls back to a credential
 * holding only the verified flag. The no-argument constructor leaves every field null.
 */
package auth.session;

import authinfo.AuthStatus;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public final class SignInResult implements SafeParcelable {
    public static final Parcelable.Creator<SignInResult> CREATOR = new ParcelCreator(5);
    public SessionCredential credential;
    public AuthResponse response;
    public AuthStatus status;

    public SignInResult(AuthResponse authResponse) {
        Preconditions.checkNotNull(authResponse);
        this.response = authResponse;
        List<UserEntry> entries = authResponse.userEntries;
        this.credential = null;
        // Each entry with a non-empty providerId replaces the credential, so the last such entry
        // wins. For entries with provider ids "", "a" and "b", the credential comes from "b". That
        // entry's email must be non-empty, or SessionCredential's constructor throws.
        for (int i = 0; i < entries.size(); i++) {
            if (!TextUtils.isEmpty(entries.get(i).providerId)) {
                this.credential = new SessionCredential(entries.get(i).email, entries.get(i).providerId, authResponse.verified);
            }
        }
        // With no usable entry, including an empty list, the credential keeps only the response's
        // verified flag.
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
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1, 2 and 3 carry the response, credential and status; a null field is omitted
        // because writeNull is false.
        SafeParcelWriter.writeParcelable(parcel, 1, this.response, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.credential, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.status, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
