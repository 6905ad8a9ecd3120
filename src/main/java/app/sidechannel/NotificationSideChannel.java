/*
 * Binder interface with one call, postNotification. DESCRIPTOR, its identity string, is built by
 * replacing each '$' in a literal with '.'.
 */
package app.sidechannel;

import android.app.Notification;
import android.os.IInterface;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
    public static final String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    void postNotification(String packageName, int id, Notification notification, String tag) throws RemoteException;
}
