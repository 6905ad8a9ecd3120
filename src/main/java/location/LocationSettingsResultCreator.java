package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;

import safeparcel.ParcelReader;

public final class LocationSettingsResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        Status status = null;
        LocationSettingsStates locationSettingsStates = null;
        while (parcel.dataPosition() < end) {
            int next = parcel.readInt();
            switch ((char) next) {
                case '\u0001':
                    status = (Status) ParcelReader.readParcelable(parcel, next, Status.CREATOR);
                    break;
                case '\u0002':
                    locationSettingsStates = (LocationSettingsStates) ParcelReader.readParcelable(parcel, next,
                            LocationSettingsStates.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, next);
                    break;
            }
        }
        ParcelReader.checkAtEnd(parcel, end);
        return new LocationSettingsResult(status, locationSettingsStates);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationSettingsResult[size];
    }
}
