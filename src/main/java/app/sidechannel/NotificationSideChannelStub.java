/*
 * Server side of the binder interface: onTransact checks the interface token, unpacks the
 * arguments for each call code and dispatches them on this object cast to u2_2.
 */
package app.sidechannel;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.core.app.u2_2;

public abstract class NotificationSideChannelStub extends Binder implements NotificationSideChannel {
    public static final int NO_OP_CODE = 0;

    public NotificationSideChannelStub() {
        attachInterface(this, NotificationSideChannel.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = NotificationSideChannel.DESCRIPTOR;
        // Only user-defined call codes carry the interface token
        if (code >= 1 && code <= 16777215) {
            // enforceInterface throws SecurityException when the incoming token differs from
            // DESCRIPTOR.
            data.enforceInterface(descriptor);
        }
        // 1598968902 is the interface descriptor query
        if (code != 1598968902) {
            // Code 1 calls postNotification, code 2 calls d with id, package and tag, and code 3
            // calls e with the package name; any other code goes to Binder.onTransact.
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    String packageName = data.readString();
                    ((u2_2) this).e(packageName);
                } else {
                    String packageName = data.readString();
                    int id = data.readInt();
                    String tag = data.readString();
                    ((u2_2) this).d(id, packageName, tag);
                }
            } else {
                // Reads in the proxy's write order; a nonzero flag means a Notification follows
                // and is rebuilt through Notification.CREATOR, while zero gives null.
                String packageName = data.readString();
                int id = data.readInt();
                String tag = data.readString();
                Parcelable.Creator creator = Notification.CREATOR;
                Notification notification = (Notification) (data.readInt() != 0 ? creator.createFromParcel(data)
                        : null);
                ((u2_2) this).postNotification(packageName, id, notification, tag);
            }
            // Returning true reports the call as handled; nothing is written to reply for codes 1
            // to 3.
            return true;
        }
        reply.writeString(descriptor);
        return true;
    }
}
