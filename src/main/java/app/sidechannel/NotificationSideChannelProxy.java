/*
 * Client side of the binder interface: postNotification packs its arguments into a Parcel and
 * sends them to remote in one transaction.
 */
package app.sidechannel;

import android.app.Notification;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class NotificationSideChannelProxy implements NotificationSideChannel {
    public final IBinder remote;

    public NotificationSideChannelProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void postNotification(String packageName, int id, Notification notification, String tag) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            // The write order must match the stub's reads for code 1: token, package, id, tag,
            // then a 1 or 0 presence flag before any notification.
            data.writeInterfaceToken(NotificationSideChannel.DESCRIPTOR);
            data.writeString(packageName);
            data.writeInt(id);
            data.writeString(tag);
            if (notification != null) {
                data.writeInt(1);
                notification.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed.
            this.remote.transact(1, data, null, 1);
        } finally {
            // The parcel is recycled even when a write or transact throws.
            data.recycle();
        }
    }
}
