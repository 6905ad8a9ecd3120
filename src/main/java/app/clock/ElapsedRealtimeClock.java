/*
 * A clock that reads milliseconds since boot, including deep sleep, so wall-time changes do not
 * affect it.
 */
package app.clock;

import android.os.SystemClock;

public final class ElapsedRealtimeClock implements Clock {

    @Override
    public final long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
