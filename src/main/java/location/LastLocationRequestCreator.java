package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zzd;
import com.google.android.gms.location.LastLocationRequest;

import safeparcel.ParcelReader;

public final class LastLocationRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        long maxAge = Long.MAX_VALUE;
        int granularity = 0;
        boolean bypass = false;
        String packageNameOverride = null;
        zzd impersonation = null;
        int end = ParcelReader.readObjectEnd(parcel);
        while (parcel.dataPosition() < end) {
            int next = parcel.readInt();
            switch ((char) next) {
                case '\u0001':
                    maxAge = ParcelReader.readLong(parcel, next);
                    break;
                case '\u0002':
                    granularity = ParcelReader.readInt(parcel, next);
                    break;
                case '\u0003':
                    bypass = ParcelReader.readBoolean(parcel, next);
                    break;
                case '\u0004':
                    packageNameOverride = ParcelReader.readString(parcel, next);
                    break;
                case '\u0005':
                    impersonation = (zzd) ParcelReader.readParcelable(parcel, next, zzd.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, next);
                    break;
            }
        }
        ParcelReader.checkAtEnd(parcel, end);
        return new LastLocationRequest(maxAge, granularity, bypass, packageNameOverride, impersonation);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LastLocationRequest[size];
    }
}
