package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.zzac;

import safeparcel.ParcelReader;

public final class LocationAvailabilityCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int next;
        int end = ParcelReader.readObjectEnd(parcel);
        int geofenceStatus = 1;
        int statusCode = 1;
        int minCurrentLocationAcc = 1000;
        long lastLocationUpdateElapsedRealtimeNs = 0L;
        zzac[] locationStatuses = null;
        boolean isFlagged = false;
        while (parcel.dataPosition() < end) {
            next = parcel.readInt();
            switch ((char) next) {
                case '\u0001':
                    geofenceStatus = ParcelReader.readInt(parcel, next);
                    break;
                case '\u0002':
                    statusCode = ParcelReader.readInt(parcel, next);
                    break;
                case '\u0003':
                    lastLocationUpdateElapsedRealtimeNs = ParcelReader.readLong(parcel, next);
                    break;
                case '\u0004':
                    minCurrentLocationAcc = ParcelReader.readInt(parcel, next);
                    break;
                case '\u0005':
                    locationStatuses = (zzac[]) ParcelReader.readTypedArray(parcel, next, zzac.CREATOR);
                    break;
                case '\u0006':
                    isFlagged = ParcelReader.readBoolean(parcel, next);
                    break;
                default:
                    ParcelReader.skipField(parcel, next);
            }
        }
        ParcelReader.checkAtEnd(parcel, end);
        return new LocationAvailability(minCurrentLocationAcc, geofenceStatus, statusCode, lastLocationUpdateElapsedRealtimeNs, locationStatuses, isFlagged);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationAvailability[size];
    }
}
