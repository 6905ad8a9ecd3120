/*
 * Collects the settings of a location request and turns them into a LocationRequest. Two
 * constructors start from defaults: one validates the priority the caller supplies, and the other
 * fixes it at 102. A third constructor copies every field from an existing request. The final
 * fields cannot change after construction, while the non-final ones may be assigned before build.
 * build resolves the -1 sentinels and raises the maximum update delay to at least the interval.
 */
package location;

import android.os.WorkSource;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.location.zzd;
import com.google.android.gms.location.LocationRequest;

import util.LocationUtils;
import validation.Checks;

public final class LocationRequestBuilder {
    public final int priority;
    public final long intervalMillis;
    public final long minUpdateIntervalMillis;
    public final long maxUpdateDelayMillis;
    public final long expirationMillis;
    public final int numUpdates;
    public final float smallestDisplacement;
    public boolean waitForAccurateLocation;
    public long lastUpdateTime;
    public int granularity;
    public int modeFlag;
    public String tag;
    public boolean hideFromAppOps;
    public WorkSource workSource;
    public final zzd clientConfig;

    public LocationRequestBuilder(int priority, long intervalMillis) {
        // Only intervals of zero or more pass this check, and it runs before the priority is
        // validated.
        Checks.checkArgument("intervalMillis must be greater than or equal to 0", intervalMillis >= 0);

        LocationUtils.checkPriority(priority);
        this.priority = priority;
        this.intervalMillis = intervalMillis;
        // A value of -1 marks the minimum update interval as unset; build replaces it with
        // intervalMillis.
        minUpdateIntervalMillis = -1L;
        maxUpdateDelayMillis = 0L;
        expirationMillis = Long.MAX_VALUE;
        numUpdates = Integer.MAX_VALUE;
        smallestDisplacement = 0.0f;
        waitForAccurateLocation = true;
        // A value of -1 likewise marks lastUpdateTime as unset, and build substitutes
        // intervalMillis.
        lastUpdateTime = -1L;
        granularity = 0;
        modeFlag = 0;
        tag = null;
        hideFromAppOps = false;
        workSource = null;
        clientConfig = null;
    }

    /**
     * This constructor uses priority 102 without calling checkPriority.
     */
    public LocationRequestBuilder(long intervalMillis) {
        Checks.checkArgument("intervalMillis must be greater than or equal to 0", intervalMillis >= 0);
        this.intervalMillis = intervalMillis;
        priority = 102;
        minUpdateIntervalMillis = -1L;
        maxUpdateDelayMillis = 0L;
        expirationMillis = Long.MAX_VALUE;
        numUpdates = Integer.MAX_VALUE;
        smallestDisplacement = 0.0f;
        waitForAccurateLocation = true;
        lastUpdateTime = -1L;
        granularity = 0;
        modeFlag = 0;
        tag = null;
        hideFromAppOps = false;
        workSource = null;
        clientConfig = null;
    }

    /**
     * Copies each field of the given request as is and runs neither the interval check nor the
     * priority check.
     */
    public LocationRequestBuilder(@NonNull LocationRequest locationRequest) {
        priority = locationRequest.k0;
        intervalMillis = locationRequest.l0;
        minUpdateIntervalMillis = locationRequest.m0;
        maxUpdateDelayMillis = locationRequest.n0;
        expirationMillis = locationRequest.o0;
        numUpdates = locationRequest.p0;
        smallestDisplacement = locationRequest.q0;
        waitForAccurateLocation = locationRequest.r0;
        lastUpdateTime = locationRequest.s0;
        granularity = locationRequest.t0;
        modeFlag = locationRequest.u0;
        tag = locationRequest.v0;
        hideFromAppOps = locationRequest.w0;
        workSource = locationRequest.x0;
        clientConfig = locationRequest.y0;
    }


    public final LocationRequest build() {
        long minUpdateIntervalMillis = this.minUpdateIntervalMillis;
        // With an unset value and an interval of 5000, the result is 5000. With 8000 at any
        // priority other than 105, Math.min caps it at 5000. At priority 105, 8000 is kept.
        if (minUpdateIntervalMillis == -1L) {
            minUpdateIntervalMillis = intervalMillis;
        } else if (priority != 105) {
            minUpdateIntervalMillis = Math.min(minUpdateIntervalMillis, intervalMillis);
        }
        // maxUpdateDelayMillis is raised to at least the interval, so 0 with an interval of 5000
        // becomes 5000. The fifth argument is always Long.MAX_VALUE, and a new WorkSource built
        // from workSource is passed rather than the field itself.
        return new LocationRequest(priority, intervalMillis, minUpdateIntervalMillis,
                Math.max(maxUpdateDelayMillis, intervalMillis), Long.MAX_VALUE, expirationMillis,
                numUpdates, smallestDisplacement, waitForAccurateLocation,
                lastUpdateTime == -1L ? intervalMillis : lastUpdateTime,
                granularity, modeFlag, tag, hideFromAppOps, new WorkSource(workSource), clientConfig);
    }
}
