/*
 * Rebuilds a SignInAccount from a Parcel using three tagged fields: id 4 and id 8 are strings, and
 * id 7 is a nested GoogleSignInAccount. Any other id is skipped.
 */
package app.signin.google;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;

import parceling.ParcelReader;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String field4 = "";
        GoogleSignInAccount googleSignInAccount = null;
        // Both string fields default to the empty string rather than null, so a parcel missing id
        // 4 or id 8 still yields non-null values.
        String field8 = field4;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps only the low 16 bits of the header as the field id.
            char fieldId = (char) header;
            if (fieldId == 4) {
                field4 = ParcelReader.readString(parcel, header);
            } else if (fieldId != 7) {
                if (fieldId != '\b') {
                    ParcelReader.skipField(parcel, header);
                } else {
                    field8 = ParcelReader.readString(parcel, header);
                }
            } else {
                googleSignInAccount = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new SignInAccount(field4, googleSignInAccount, field8);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInAccount[size];
    }
}
