/*
 * Collects what one app action produced (finished and unfinished network requests, custom metrics
 * and custom timers) and turns it into a single APP_ACTION event. The constructor fills a missing
 * timeout and final state from ClientState.current. addRequest and addUnfinishedRequest grow two
 * lists under one shared resource cap, and stop fixes endTime once. populate copies the lists, the
 * resolved metrics and timers, the name and the completion flag into the event's ClientDetails.
 * applyDeferredDimensions reports false until endTime has been set.
 */
package beacon2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.regex.Pattern;

import batchupload.ActionParamsBuilder;
import batchupload.ClientDetails;
import batchupload.Event;
import batchupload.EventBuilder;
import batchupload.IntRange2;
import batchupload.IntRangeBuilder;
import batchupload.Threshold;
import batchupload.ThresholdBuilder;
import app.monitor.config.ActionParams;
import app.monitor.config.ActionState;
import app.monitor.config.XhrMode;
import model.BeaconKind;
import sdk.ClientState;
import sdk.Logger2;

public final class ActionBeacon extends Beacon {
    /**
     * Finished request events, sent as the includes list; capped together with unfinishedRequests
     * by ClientState.current.maxResources.
     */
    public final ArrayList requests = new ArrayList();
    /**
     * Requests still open when the action is reported, sent as the excludes list.
     */
    public final ArrayList unfinishedRequests = new ArrayList();
    /**
     * Keys must be Strings and values CustomMetricBeacon instances; populate casts both and would
     * throw ClassCastException on anything else.
     */
    public final HashMap metrics = new HashMap();
    /**
     * Keys must be Strings and values CustomTimerBeacon instances, for the same casts in populate.
     */
    public final HashMap timers = new HashMap();
    public String actionName;
    public ActionParams settings = null;
    /**
     * Null while the action is running; the first stop sets it and later stops keep it.
     */
    public Date endTime;
    /**
     * Sent as params.enabled by populate; nothing in this class sets it, so it reports false
     * unless assigned from outside.
     */
    public boolean completed;
    /**
     * Set by every stop call, even one that leaves endTime null; getDuration then returns 1.0
     * instead of -1.0.
     */
    public boolean stopped;
    public final XhrMode configRef;

    static {
        Pattern.compile("^[a-zA-Z0-9-%:$#@!()&\\[\\]><* ]{0,50}$");
    }

    public ActionBeacon() {
        this(new ActionParams());
    }

    /**
     * The settings object is kept by reference and its missing fields are filled in place, so a
     * caller's ActionParams changes too. ClientState.current must be non-null whenever timeout or
     * finalState is missing. Example: a null timeout with actionTimeout 30000 gives timeout 30000
     * and the finalState from defaultActionState, or WAIT if that is null.
     */
    public ActionBeacon(ActionParams settings) {
        this.actionName = "";
        this.completed = false;
        this.stopped = false;
        this.endTime = null;
        this.settings = null;

        this.configRef = null;

        // Set up the settings with their defaults (or callers values)
        if (settings == null) {
            settings = new ActionParams();
        }
        this.settings = settings;

        // Set default timeout to the SDK configured one if not specified
        if (this.settings.timeout == null) {
            // With an SDK timeout of 0 the final state is forced to WAIT here, so the
            // default-state step below finds it set and leaves it alone.
            long toht = ClientState.current.actionTimeout;
            if (toht == 0L) {
                this.settings.finalState = ActionState.WAIT;
            }

            this.settings.timeout = toht;
        }

        if (this.settings.timeout == null) {
            this.settings.finalState = ActionState.WAIT;
            this.settings.timeout = 0L;
        }

        // Set default state if not set
        if (this.settings.finalState == null) {
            // Copy in the global default state here
            ActionState d = ClientState.current.defaultActionState;
            if (d == null) {
                d = ActionState.WAIT;
            }

            // Apply the default state to the action final state
            this.settings.finalState = d;
        }

        // Set default final state to wait / timeout if not set
        if (this.settings.finalState == null) {
            this.settings.finalState = this.settings.timeout > 0L ? ActionState.TIMEOUT : ActionState.WAIT;
        }

        this.actionName = "";
    }

    @Override
    public final BeaconKind getBeaconType() {
        return BeaconKind.APP_ACTION;
    }

    @Override
    public final void populate(EventBuilder event) {
        // Base fields (timestamp, type, category, name, attributes) go in first; the action's
        // parameters then replace event.client as a whole.
        super.populate(event);
        ActionParamsBuilder params = new ActionParamsBuilder();
        if (endTime != null && startTime != null) {
            // Example: endTime 1500 ms after startTime gives a timeout of 1500; a timed-out stop
            // gives 1.
            params.timeout = (int) getDuration();
        }

        if (this.requests != null && this.requests.size() > 0) {
            // The lists are assigned by reference, so params sees this beacon's own lists.
            params.includes = this.requests;
        }

        // Exclude are all un-finished requests on the list
        if (this.unfinishedRequests != null && this.unfinishedRequests.size() > 0) {
            params.excludes = this.unfinishedRequests;
        }

        // Report on any metrics uploaded to server
        if (this.metrics != null && this.metrics.size() > 0) {
            params.blocks = new ArrayList();
            Set<String> mk = this.metrics.keySet();
            Iterator i = mk.iterator();

            while (i.hasNext()) {
                String key = (String) i.next();
                CustomMetricBeacon metric = (CustomMetricBeacon) this.metrics.get(key);
                // applyDeferredDimensions writes the metric's pending dimensions and resolves its
                // index by name. A metric still lacking either is left out with a warning rather
                // than sent with index -1.
                if (metric != null &&
                        metric.applyDeferredDimensions()) {
                    IntRangeBuilder range = new IntRangeBuilder();
                    range.max = metric.metricIndex;
                    // The metric index goes in max and its value in min, the same layout
                    // CustomMetricBeacon.populate uses.
                    range.min = metric.value;
                    params.blocks.add(new IntRange2(range, null));
                } else {
                    Logger2.warn("MPApiActionBeacon", "Metric '" + key + "' not known");
                }
            }
        }

        // Report on any timers uploaded to server
        if (this.timers != null && this.timers.size() > 0) {
            params.matches = new ArrayList();

            Set<String> mk = this.timers.keySet();
            Iterator i = mk.iterator();

            while (i.hasNext()) {
                String key = (String) i.next();
                CustomTimerBeacon timer = (CustomTimerBeacon) timers.get(key);
                // Same resolution as for metrics: a timer whose dimensions or index cannot be
                // resolved is skipped with a warning.
                if (timer != null &&
                        timer.applyDeferredDimensions()) {
                    ThresholdBuilder threshold = new ThresholdBuilder();
                    // Timer index in max and duration in min, matching CustomTimerBeacon.populate.
                    threshold.max = timer.timerIndex;
                    threshold.min = timer.duration;
                    params.matches.add(new Threshold(threshold, null));
                } else {
                    Logger2.warn("MPApiActionBeacon", "Timer '" + key + "' not known");
                }
            }
        }


        if (this.actionName != null &&
                !this.actionName.equals("")) {
            params.label = this.actionName;
        }

        params.enabled = this.completed;
        event.client = new ClientDetails(params, null);
    }

    @Override
    public final double getDuration() {
        // Without an endTime there is no measured duration: 1.0 marks a stopped action and -1.0
        // one still running. Otherwise the result is the milliseconds from startTime to endTime,
        // e.g. 1 after a timed-out stop.
        if (null == this.endTime) {
            if (this.stopped) {
                return 1.0;
            } else {
                return -1.0;
            }
        }

        return (int) this.endTime.getTime() - (int) this.startTime.getTime();
    }

    @Override
    public final void updateDimensions() {
        super.updateDimensions();
    }

    @Override
    public final boolean applyDeferredDimensions() {
        // Pending dimensions must be applied and the action must have ended before it is ready to
        // report.
        if (!super.applyDeferredDimensions()) {
            return false;
        }

        return (this.endTime != null);
    }

    // Action beacon methods

    public final void addRequest(EventBuilder event) {
        // Example: maxResources 3 with 2 requests and 1 unfinished request gives a total of 3, so
        // this event is dropped and only logged.
        if (hasReachedResourceLimit()) {
            Logger2.info("MPApiActionBeacon",
                    "Recorded maximum of: " + ClientState.current.maxResources +
                            " resources. Not adding a new network request beacon to action: " + this.toString());
            return;
        }

        requests.add(new Event(event, null));
    }

    public final void addUnfinishedRequest(EventBuilder event) {
        if (hasReachedResourceLimit()) {
            Logger2.info("MPApiActionBeacon",
                    "Recorded maximum of: " + ClientState.current.maxResources +
                            " resources. Not adding a new unfinished request beacon to action: " + this.toString());
            return;
        }

        unfinishedRequests.add(new Event(event, null));
    }

    /**
     * Counts both lists against the single maxResources cap and returns true once the total
     * reaches it. Both add methods refuse at that point, so the error log fires only if the lists
     * grew by direct access or the cap was lowered.
     */
    public final boolean hasReachedResourceLimit() {
        int size = 0;
        if (this.requests != null) {
            size = this.requests.size();
        }

        if (this.unfinishedRequests != null) {
            size += this.unfinishedRequests.size();
        }

        int max = ClientState.current.maxResources;
        if (size > max) {
            Logger2.error(
                    "MPApiActionBeacon",
                    "Unexpected amount of resources currently in colllection, max is: " +
                            max + " while current is: " + size);
        }

        return (size >= max);
    }

    public final void stop(boolean timedOut, Date endTime) {
        String message = "Stopping Action beacon. " + this.toString();
        if (Logger2.verbose) {
            // A fresh Throwable is logged so the verbose output carries the stack of whoever
            // called stop.
            Throwable trace = new Throwable();
            Level level = Level.INFO;
            String line = "MPulse.MPApiActionBeacon[" + Thread.currentThread().getName() + "] " + message;
            Logger2.logger.log(level, line, trace);
        }
        // Marked stopped even when an earlier call already fixed endTime.
        this.stopped = true;

        // Protect against erraneous double-stop or timeout
        if (!timedOut && null == this.endTime) {
            // A normal stop takes the caller's time, but only if no earlier stop or timeout set
            // endTime first.
            this.endTime = endTime;
        } else if (timedOut && null == this.endTime) {
            // A timeout records startTime plus 1 ms, so getDuration reports 1 rather than the
            // elapsed wait.
            this.endTime = new Date(this.startTime.getTime() + 1L);
        }
    }

    @Override
    public final String toString() {
        // Beacon's constructor logs this.toString() through updateDimensions before this class's
        // initializers run, so requests, unfinishedRequests, settings and actionName can still be
        // null there. The null checks print an empty count in that case. Start is the milliseconds
        // elapsed since startTime at the moment of the call.
        return "[MPApiActionBeacon: " +
                "Started=" + (this.startTime != null ? "y" : "n") + ", " +
                "Stopped=" + (this.endTime != null && this.stopped ? "y" : "n") + ", " +
                "Start=" + (new Date().getTime() - this.startTime.getTime()) + "," +
                (this.endTime != null && this.stopped ?
                        (" DurationWithTO=" + (this.endTime.getTime() - this.startTime.getTime()) + ","
                        ) :
                        ""
                ) +
                " Requests=" + ((this.requests != null) ?
                this.requests.size() :
                "") + ", " +
                "Unfinished=" + ((this.unfinishedRequests != null) ?
                this.unfinishedRequests.size() :
                "") + ", " +
                "ViewGroup=" + this.viewGroup + ", " +
                "ActionName=" + this.actionName + ", " +
                "ABTest=" + (this.abTest != null ? this.abTest : "") + " " +
                "Settings=" + this.settings +
                "]";
    }
}
