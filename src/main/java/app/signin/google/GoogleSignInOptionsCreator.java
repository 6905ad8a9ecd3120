/*
 * Rebuilds GoogleSignInOptions from a Parcel written as tagged fields. ParcelReader.readHeader
 * gives the offset where the object ends, and fields are read by id until that offset. Fields can
 * arrive in any order, and unknown ids are skipped so unrecognised fields do not stop parsing. Any
 * field that is absent keeps its default: null for objects and lists, false for the three flags
 * and 0 for the version. newArray returns typed arrays for the Parcelable contract.
 */
package app.signin.google;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import parceling.ParcelReader;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        ArrayList scopes = null;
        Account account = null;
        String serverClientId = null;
        String hostedDomain = null;
        ArrayList extensions = null;
        String logSessionId = null;
        int version = 0;
        boolean requestEmail = false;
        boolean requestIdToken = false;
        boolean requestServerAuthCode = false;
        // Fields are read by their id until the end of the object
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header are the id. The full header still goes to each
            // reader.
            switch ((char) header) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    // Id 2 holds the scopes, rebuilt with Scope.CREATOR. If the id is absent the
                    // list stays null rather than empty.
                    scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 3:
                    account = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    break;
                case 4:
                    requestEmail = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    requestIdToken = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    requestServerAuthCode = ParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    serverClientId = ParcelReader.readString(parcel, header);
                    break;
                // The char literals '\b', '\t' and '\n' are ids 8, 9 and 10.
                case '\b':
                    hostedDomain = ParcelReader.readString(parcel, header);
                    break;
                case '\t':
                    // Extensions come back as a list of parcelables, not as the map the builder
                    // uses.
                    extensions = ParcelReader.readTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                    break;
                case '\n':
                    logSessionId = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // Skipping an unknown id by its header keeps the stream aligned for the next
                    // field.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments go in id order from 1 to 10, so adding a field means inserting it at its id's
        // position.
        return new GoogleSignInOptions(version, scopes, account, requestEmail, requestIdToken, requestServerAuthCode, serverClientId, hostedDomain, extensions, logSessionId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInOptions[size];
    }
}
