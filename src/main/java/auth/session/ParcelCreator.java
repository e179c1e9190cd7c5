/*
 * Rebuilds objects from safe-parcel data for two types chosen by kind: kind 4 gives a
 * SessionCredential and kind 5 a SignInResult. createFromParcel walks the fields between the
 * object header and the object's end. It keeps the fields the kind knows by id, skips the rest,
 * and then checks that reading stopped exactly at the end.
 */
package auth.session;

import android.os.Parcel;
import android.os.Parcelable;

import authinfo.AuthStatus;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back the parcels of this package: kind 4 a SessionCredential, kind 5 a SignInResult.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends; the loop reads fields until the
        // parcel reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String email = null;
        String providerId = null;
        boolean verified = false;
        SignInResult result = new SignInResult();
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            // Field ids are matched per kind, so id 1 is the email for kind 4 and the response for
            // kind 5.
            if (kind == 4 && field == 1) {
                email = SafeParcelReader.createString(parcel, header);
            } else if (kind == 4 && field == 2) {
                providerId = SafeParcelReader.createString(parcel, header);
            } else if (kind == 4 && field == 3) {
                verified = SafeParcelReader.readBoolean(parcel, header);
            } else if (kind == 5 && field == 1) {
                result.response = SafeParcelReader.createParcelable(parcel, header, AuthResponse.CREATOR);
            } else if (kind == 5 && field == 2) {
                result.credential = SafeParcelReader.createParcelable(parcel, header, SessionCredential.CREATOR);
            } else if (kind == 5 && field == 3) {
                result.status = SafeParcelReader.createParcelable(parcel, header, AuthStatus.CREATOR);
            } else {
                // Unknown ids, and every field under any other kind, are skipped by their recorded
                // size, so extra fields don't break reading.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        if (kind == 5) {
            return result;
        }
        // If neither email nor providerId was present, the one-argument constructor is used. For
        // example, a parcel with only field 3 set to true gives new SessionCredential(true).
        return email == null && providerId == null ? new SessionCredential(verified) : new SessionCredential(email, providerId, verified);
    }

    @Override
    public Object[] newArray(int size) {
        // Every kind other than 5 gets SessionCredential arrays, which matches the fallback in
        // createFromParcel.
        return kind == 5 ? new SignInResult[size] : new SessionCredential[size];
    }
}
