/*
 * The receiving side of the location callback binder interface: d decodes an incoming transaction
 * by its code. Codes 1 and 2 read a LocationResult or a LocationAvailability from the parcel. Each
 * then looks up the current dispatcher in the holder kept in field f and hands a notifier, wrapped
 * in a DispatchTask, to that dispatcher's executor. Listener code therefore runs wherever that
 * executor runs it, not inline. Code 3 calls onCompleted directly.
 */
package location;

import android.os.Parcel;

import com.google.android.gms.internal.location.a0;
import com.google.android.gms.internal.location.g_2;
import com.google.android.gms.internal.location.l_2;
import com.google.android.gms.internal.location.o_2;
import com.google.android.gms.internal.location.x_2;
import com.google.android.gms.internal.location.y_2;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import dispatch.CallbackDispatcher;
import dispatch.DispatchTask;

public abstract class LocationCallbackStub extends g_2 implements LocationCallbackInterface {
    public static final int version;

    static {
        version = 0;
    }

    public LocationCallbackStub() {
        super("com.google.android.gms.location.ILocationCallback");
    }

    /**
     * The method casts itself to a0, so a ClassCastException is thrown unless the concrete object
     * is an a0.
     */
    @Override
    public final boolean d(int code, Parcel in) {
        switch (code) {
            case 1: {
                LocationResult locationResult = (LocationResult)o_2.a(in, LocationResult.CREATOR);
                o_2.b(in);
                a0 callback = (a0) this;
                l_2 holder = (l_2) callback.f;
                CallbackDispatcher dispatcher;
                // Only the read of holder.b is synchronized. The task is queued after the monitor
                // is released, so the executor is never called while the holder is locked.
                synchronized (holder) {
                    dispatcher = holder.b;
                }
                x_2 notifier = new x_2(callback, locationResult);
                DispatchTask task = new DispatchTask(dispatcher, notifier);
                dispatcher.executor.execute(task);
                break;
            }
            // Same flow as code 1, but the notifier carries availability instead of a result.
            case 2: {
                LocationAvailability locationAvailability = (LocationAvailability)o_2.a(
                        in, LocationAvailability.CREATOR);
                o_2.b(in);
                a0 callback = (a0) this;
                l_2 holder = (l_2) callback.f;
                CallbackDispatcher dispatcher;
                synchronized (holder) {
                    dispatcher = holder.b;
                }
                y_2 notifier = new y_2(callback, locationAvailability);
                DispatchTask task = new DispatchTask(dispatcher, notifier);
                dispatcher.executor.execute(task);
                break;
            }
            // Completion is delivered synchronously on the calling thread, unlike the two queued
            // cases above.
            case 3:
                ((a0) this).onCompleted();
                break;
            // Unknown codes return false, so the caller can treat the transaction as unhandled.
            default:
                return false;
        }
        return true;
    }
}
