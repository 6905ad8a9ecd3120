/*
 * Rebuilds a GoogleSignInAccount from a Parcel written as a sequence of tagged fields.
 * ParcelReader.readHeader returns the offset where the object ends, and the loop reads one field
 * header at a time until that offset. Fields can arrive in any order. Ids this creator does not
 * know are skipped, so extra fields do not break reading. A field that is absent keeps its
 * default, which is null for strings, the Uri and the scope list, and 0 for the long and the
 * version. newArray supplies correctly typed arrays for the Parcelable contract.
 */
package app.signin.google;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import parceling.ParcelReader;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String field2 = null;
        ArrayList scopes = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field7 = null;
        String field9 = null;
        Uri uri = null;
        String field11 = null;
        String field12 = null;
        long field8 = 0;
        int version = 0;
        // Fields are read by their id until the end of the object
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps only the low 16 bits as the field id. The full header is still passed
            // to each reader so it can use the rest.
            switch ((char) header) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    field2 = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    field3 = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    field4 = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    field5 = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    uri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    field7 = ParcelReader.readString(parcel, header);
                    break;
                // The char literals '\b', '\t', '\n' and '\f' are ids 8, 9, 10 and 12.
                case '\b':
                    field8 = ParcelReader.readLong(parcel, header);
                    break;
                case '\t':
                    field9 = ParcelReader.readString(parcel, header);
                    break;
                case '\n':
                    // Id 10 holds the scope list, which is rebuilt element by element with
                    // Scope.CREATOR.
                    scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 11:
                    field11 = ParcelReader.readString(parcel, header);
                    break;
                case '\f':
                    field12 = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // Unknown ids are passed over using their header rather than aborting, which
                    // keeps the loop aligned on the next field.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor order differs from the id order: the scopes from id 10 go after field9
        // (id 9) and before field11.
        return new GoogleSignInAccount(version, field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }
}
