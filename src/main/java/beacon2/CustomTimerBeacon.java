/*
 * Represents one custom timer, identified by a configured index or by a name resolved through the
 * page configuration. Constructors that take a duration schedule the beacon with BeaconCollector
 * at once. Those taking only a name or an index record createdAt with a duration of 0 and do not
 * schedule it. populate sends the index and duration as a Threshold in event.action, and
 * applyDeferredDimensions retries the name lookup while the index is still -1.
 */
package beacon2;

import java.util.Date;

import batchupload.BeaconCollector;
import batchupload.EventBuilder;
import batchupload.Threshold;
import batchupload.ThresholdBuilder;
import app.monitor.config.BeaconConfig;
import app.monitor.config.ConfigPageParams;
import config.ConfigTimer;
import model.BeaconKind;
import sdk.BeaconOptions;
import sdk.Logger2;

public final class CustomTimerBeacon extends Beacon {
    /**
     * -1 when a name could not be resolved to a configured timer.
     */
    public int timerIndex;
    /**
     * Milliseconds reported for the timer; 0 until a duration is supplied.
     */
    public int duration;
    /**
     * Set only by the two constructors that do not take a duration.
     */
    public Date createdAt;
    public String timerName;
    public final boolean registered;
    /**
     * Options given at construction, or null; the scheduling constructors pass the same options to
     * BeaconCollector.
     */
    public BeaconOptions timingMode;

    // CustomTimerBeacon methods
    public CustomTimerBeacon(String name) {
        this(name, null);
    }

    public CustomTimerBeacon(String name, BeaconOptions options) {
        this.timerIndex = -1;
        this.timerName = name;
        this.timingMode = options;

        // look up the index by name
        ConfigTimer t = lookupTimer(name);
        if (t != null) {
            this.timerIndex = t.index;
        }

        // Records when this timer began; this constructor does not schedule the beacon.
        this.createdAt = new Date();
        this.duration = 0;
        this.registered = true;
    }

    public CustomTimerBeacon(int timerIndex) {
        // Like the name constructor, this records createdAt without scheduling; timingMode stays
        // null.
        this.timerIndex = timerIndex;
        this.createdAt = new Date();
        this.duration = 0;
        this.registered = true;
    }

    public CustomTimerBeacon(int timerIndex, int duration) {
        this.timerIndex = timerIndex;
        this.duration = duration;
        this.timingMode = null;
        this.registered = true;
        // Scheduled immediately with no options, since the duration is already known.
        BeaconCollector.getInstance().scheduleBeacon(this, null);
    }

    public CustomTimerBeacon(int timerIndex, int duration, BeaconOptions options) {
        this.timerIndex = timerIndex;
        this.duration = duration;
        this.timingMode = options;
        this.registered = true;
        BeaconCollector.getInstance().scheduleBeacon(this, options);
    }

    public CustomTimerBeacon(String name, int duration) {
        this(name, duration, null);
    }

    public CustomTimerBeacon(String name, int duration, BeaconOptions options) {
        // look up the index by name
        this.timerIndex = -1;
        this.timerName = name;
        // When the name is unknown the index stays -1, and applyDeferredDimensions looks it up
        // again before reporting.
        ConfigTimer t = lookupTimer(name);
        if (t != null) {
            this.timerIndex = t.index;
        }

        this.timerIndex = timerIndex;
        this.duration = duration;
        this.timingMode = options;
        this.registered = true;
        BeaconCollector.getInstance().scheduleBeacon(this, options);
    }

    /**
     * Returns null for an empty name, when no page configuration is loaded, or when the lookup
     * throws (logged). name must be non-null, because length() runs outside the try.
     */
    public static ConfigTimer lookupTimer(String name) {
        ConfigTimer timer = null;
        if (name.length() > 0) {
            try {
                ConfigPageParams pp = BeaconConfig.getInstance().pageParams;
                if (pp != null) {
                    timer = pp.getTimer(name);
                }
            } catch (Exception ex) {
                Logger2.logFailure("MPApiCustomTimerBeacon", "Getting timer from config failed.", ex);
            }
        }
        return timer;
    }

    // Beacon methods

    @Override
    public final BeaconKind getBeaconType() {
        return BeaconKind.API_CUSTOM_TIMER;
    }

    @Override
    public final void populate(EventBuilder event) {
        super.populate(event);

        ThresholdBuilder tb = new ThresholdBuilder();
        tb.max = timerIndex;
        tb.min = duration;

        // Index in max and duration in min, the same layout ActionBeacon uses for the timers it
        // holds.
        event.action = new Threshold(tb, null);
    }

    @Override
    public final boolean applyDeferredDimensions() {
        boolean success = super.applyDeferredDimensions();
        if (!success) {
            return false;
        }

        // check if index needs to be looked up
        if (this.timerIndex == -1) {
            ConfigTimer t = lookupTimer(this.timerName);
            if (t != null) {
                this.timerIndex = t.index;
            }
        }
        // False while no index is known, so ActionBeacon.populate leaves the timer out with a
        // warning.
        return this.timerIndex >= 0;
    }
}
