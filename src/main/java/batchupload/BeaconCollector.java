/*
 * Process-wide singleton that gates, groups and schedules beacons. scheduleBeacon wraps a beacon
 * in a DeliveryRepository task and runs it on a single-threaded scheduled executor. canSendBeacon
 * and passesFilters decide from the shared BeaconConfig whether a beacon may go out, and beacons
 * held in deferredBeacons are rescheduled when a BoomerangConfigRefreshed event arrives. While an
 * action is active, deferForAction folds network requests, custom metrics and custom timers into
 * it, and startAction, restartActionTimeout and stopAction manage the action's lifetime through a
 * Timer running ActionTimeoutTask. Action state is written under the static instanceLock, and the
 * deferred list is swapped under deferredLock.
 */
package batchupload;

import app.monitor.config.ActionParams;
import app.monitor.config.ActionState;
import app.monitor.config.BeaconConfig;
import app.monitor.config.ConfigPageParams;
import app.monitor.config.XhrMode;
import beacon2.ActionBeacon;
import beacon2.Beacon;
import beacon2.CustomMetricBeacon;
import beacon2.CustomTimerBeacon;
import beacontype.BeaconKind;
import common.ActionInclusion;
import common.BeaconOptions;
import common.DuplicateMode;
import common.Event;
import common.EventBus;
import common.EventListener;
import common.Logger2;
import dispatch.BeaconDispatchTask;
import filter.FilterManager;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import obfuscation.BeaconObfuscator;
import obfuscator.ObfuscatorConfig;

public final class BeaconCollector implements EventListener
{
    /**
     * Timer for the current action's timeout. restartActionTimeout cancels it and replaces it with
     * a new Timer.
     */
    public Timer actionTimer;

    /**
     * Created lazily by getInstance under instanceLock; volatile so threads reading it outside the
     * lock see the published reference.
     */
    public static volatile BeaconCollector instance = null;
    public static final Object instanceLock = new Object();
    /**
     * Guards the swap of deferredBeacons in onEvent.
     */
    public static final Object deferredLock = new Object();
    /**
     * An empty map lets startAction arm the timeout at once. A non-empty map makes a non-WAIT
     * stopAction keep the action open. In WAIT state, its network request entries are recorded as
     * unfinished on the action.
     */
    public final ConcurrentHashMap pendingBeacons;
    public ArrayList queuedBeacons;
    public final HashSet listeners = new HashSet();
    /**
     * The action currently collecting beacons, or null; it is assigned and cleared under
     * instanceLock.
     */
    public ActionBeacon activeAction;
    public final ConcurrentHashMap obfuscators = new ConcurrentHashMap();
    /**
     * Beacons waiting for a config refresh. onEvent swaps in a fresh list under deferredLock and
     * reschedules the old contents.
     */
    public ArrayList deferredBeacons;
    /**
     * Single thread, so the startup task and every DeliveryRepository task run one at a time.
     */
    public final ScheduledExecutorService executor;

    /**
     * Schedules a StartupTask five seconds out and subscribes to BoomerangConfigRefreshed so
     * onEvent can flush deferred beacons. The instance is registered with the EventBus before
     * getInstance publishes it.
     */
    private BeaconCollector(){
        new ConcurrentHashMap();
        this.queuedBeacons = new ArrayList();
        this.deferredBeacons= new ArrayList();
        this.pendingBeacons = new ConcurrentHashMap();
        new ConcurrentHashMap();
        this.executor = Executors.newSingleThreadScheduledExecutor();
        Runnable task = new StartupTask(this);
        this.executor.schedule(task, 5, TimeUnit.SECONDS);
        EventBus.instance.register(this, "BoomerangConfigRefreshed");
    }

    /**
     * Locks on every call, not just the first, so at most one instance is ever created.
     */
    public final static BeaconCollector getInstance()
    {
        synchronized(instanceLock)
        {
            if (instance == null)
            {
                instance = new BeaconCollector();
            }
            return instance;
        }
    }

    /**
     * Returns true only when a config exists, it has page params, both fetchEnabled and
     * beaconsEnabled are set, pendingEvents is non-null, and the beacon's applyDeferredDimensions
     * returns true. Each failed check logs its own reason and falls through to the shared false.
     * Any exception, including a null beacon reaching applyDeferredDimensions, is logged and also
     * yields false.
     */
    public static final boolean canSendBeacon(Beacon _beacon)
    {
        try
        {
            BeaconConfig config = BeaconConfig.getInstance();
            Logger2.debug("MPBeaconCollector", "Checking if beacon needs to be deferred. (" + _beacon + ")");
            if (config != null)
            {
                if (config.pageParams != null)
                {
                    if ((config.fetchEnabled && config.beaconsEnabled))
                    {
                        if (config.pendingEvents != null)
                        {
                            if (_beacon.applyDeferredDimensions())
                            {
                                Logger2.debug("MPBeaconCollector", "Beacon validated successfully.");
                                return true;
                            }

                            Logger2.debug("MPBeaconCollector", "Beacon failed to validate.");
                        }
                        else
                        {
                            Logger2.debug("MPBeaconCollector", "MPulse FilterManager was not initialized.");
                        }
                    }
                    else
                    {
                        Logger2.debug("MPBeaconCollector", "Beacon are not enabled in the configuration.");
                    }
                }
                else
                {
                    Logger2.debug("MPBeaconCollector", "mPulse config has no page params.");
                }
            }
            else
            {
                Logger2.debug("MPBeaconCollector", "mPulse configuration was not available.");
            }
        }
        catch (Exception e)
        {
            Logger2.error("MPBeaconCollector", "Failed to verify if the beacon should be sent.");
        }

        Logger2.debug("MPBeaconCollector", "Beacon can not be sent to the server at this time.");
        return false;
    }

    /**
     * Picks filter lists by the page params' xhrMode. In MATCH mode with a non-empty whitelist,
     * the beacon passes if it matches the page-params whitelist or else the user whitelist; if the
     * user whitelist is empty, a miss on the page-params list still passes. In ALL and NONE modes,
     * a match on the page-params blacklist or else the user blacklist rejects the beacon. Any
     * other mode, or a mode whose lists are all empty, passes. There are no null checks, so a
     * missing config, page params or filter manager throws.
     */
    public static final boolean passesFilters(Beacon _beacon)
    {
        BeaconConfig config = BeaconConfig.getInstance();
        XhrMode mode = config.pageParams.xhrMode;
        FilterManager filters = config.pendingEvents;
        Logger2.debug("MPBeaconCollector", "Checking beacon against filters in: " + config.pendingEvents);
        boolean result;
        if (mode == XhrMode.MATCH  && (!filters.whitelistPageParams.isEmpty() || !filters.whitelistUser.isEmpty()))
        {
            Logger2.debug("MPFilterManager", "Matching against Whitelist PageParams Filters...");
            if (!filters.matchesFilters(_beacon, filters.whitelistPageParams, true) && !filters.whitelistUser.isEmpty())
            {
                Logger2.debug("MPFilterManager", "Matching against User Whitelist Filters...");
                if (!filters.matchesFilters(_beacon, filters.whitelistUser, true))
                {
                    return false;
                }
            }

            result = true;
        }
        else if (mode == XhrMode.ALL && (!filters.blacklistPageParams.isEmpty() || !filters.blacklistUser.isEmpty() || !filters.extraFilters.isEmpty()))
        {
            ArrayList filterList = filters.extraFilters;
            filters.matchesFilters(_beacon, filterList, false);
            Logger2.debug("MPFilterManager", "Matching against Blacklist PageParams Filters...");
            if (!filters.matchesFilters(_beacon, filters.blacklistPageParams, true))
            {
                if (filters.blacklistUser.isEmpty())
                {
                    return true;
                }

                Logger2.debug("MPFilterManager", "Matching against User Blacklist Filters...");
                if (!filters.matchesFilters(_beacon, filters.blacklistUser, true))
                {
                    return true;
                }
            }

            result = false;
        }
        else if (mode == XhrMode.NONE && (!filters.blacklistPageParams.isEmpty() || !filters.blacklistUser.isEmpty()))
        {
            Logger2.debug("MPFilterManager", "Matching against Blacklist PageParams Filters...");
            if (!filters.matchesFilters(_beacon, filters.blacklistPageParams, true))
            {
                if (filters.blacklistUser.isEmpty())
                {
                    return true;
                }

                Logger2.debug("MPFilterManager", "Matching against User Blacklist Filters...");
                if (!filters.matchesFilters(_beacon, filters.blacklistUser, true))
                {
                    return true;
                }
            }

            result = false;
        }
        else
        {
            result = true;
        }

        return result;
    }

    /**
     * Any other event, or an empty deferred list, returns without work. The list is detached under
     * deferredLock and the beacons are rescheduled after the lock is released. Each beacon's
     * enabled flag is cleared before it is rescheduled with default options.
     */
    @Override
    public final void onEvent(Event event)
    {
        ArrayList queuedBeaconsDup = null;
        synchronized(deferredLock)
        {
            if ((event.name.equals("BoomerangConfigRefreshed") && !deferredBeacons.isEmpty()))
            {
                queuedBeaconsDup = deferredBeacons;
                deferredBeacons = new ArrayList();
            }
            else
            {
                return;
            }
        }

        Iterator iterator = queuedBeaconsDup.iterator();

        while (iterator.hasNext())
        {
            Beacon beacon = (Beacon)iterator.next();
            beacon.enabled = false;
            Logger2.debug("MPBeaconCollector", "Re-adding beacon " + beacon.getClass().getName());
            this.scheduleBeacon(beacon, null);
            iterator.remove();
        }

    }

    /**
     * Runs a DeliveryRepository for the beacon and options with zero delay. Once the executor is
     * shut down or terminated, the beacon is dropped without a log.
     */
    public final void scheduleBeacon(Beacon beacon, BeaconOptions _options)
    {
        ScheduledExecutorService executor = this.executor;
        if (!executor.isShutdown() && !executor.isTerminated())
        {
            Runnable task = new DeliveryRepository(this, beacon, _options);
            executor.schedule(task, (long)0, TimeUnit.SECONDS);
        }

    }

    /**
     * Stores the config under one fixed key, so each call replaces the previous entry and the map
     * never holds more than one.
     */
    public final void addObfuscator(ObfuscatorConfig obfuscator)
    {
        synchronized(instanceLock)
        {
            this.obfuscators.put("MPBeaconObfuscator", obfuscator);
        }
    }

    /**
     * Returns true when the caller should send the beacon itself, and false when the active action
     * has taken it over. Null options default to INCLUDE_ON_ACTION_BEACON and SEND_DIRECT_BEACON,
     * and a supplied options object has its null settings filled in place. With no active action,
     * every beacon is sent directly.
     */
    public final boolean deferForAction(Beacon beacon, BeaconOptions _options)
    {
        if (_options == null)
        {
            _options = new BeaconOptions();
        }

        if (_options.actionInclusion == null)
        {
            _options.actionInclusion = ActionInclusion.INCLUDE_ON_ACTION_BEACON;
        }

        if (_options.duplicateMode == null)
        {
            _options.duplicateMode = DuplicateMode.SEND_DIRECT_BEACON;
        }

        synchronized(instanceLock)
        {
            ActionBeacon action = this.activeAction;
            if (action == null)
            {
                return true;
            }

            String key;
            // A network request is copied into an EventBuilder and added to the action, but
            // control then reaches the final return true, so the beacon is also sent directly.
            if (beacon.getBeaconType() == BeaconKind.API_NETWORK_REQUEST)
            {
                Logger2.debug("MPBeaconCollector", "Adding beacon to Action Collection: " + beacon.toString());
                EventBuilder builder = new EventBuilder();
                beacon.populate(builder);
                action.addRequest(builder);
            }
            else if (beacon.getBeaconType() == BeaconKind.API_CUSTOM_METRIC)
            {
                // A metric or timer whose inclusion is SEND_DIRECT_BEACON bypasses the action
                // entirely.
                if (_options.actionInclusion == ActionInclusion.SEND_DIRECT_BEACON)
                {
                    return true;
                }

                CustomMetricBeacon _beacon = (CustomMetricBeacon)beacon;
                key = _beacon.metricName;
                CustomMetricBeacon builder2 = (CustomMetricBeacon)action.metrics.get(key);
                // A second metric with the same name is handled by duplicateMode.
                // SEND_DIRECT_BEACON sends it separately, IGNORE drops it, and SUM adds its value
                // to the stored one (stored 3 plus new 4 leaves 7) and drops it. Any other mode
                // breaks out and replaces the stored entry.
                if (builder2 != null)
                {
                    Logger2.debug("MPBeaconCollector", "Duplicate Custom Metric \'" + _beacon.metricName + "\' for this Action:" + _options.duplicateMode);
                    switch(_options.duplicateMode)
                    {
                        case SEND_DIRECT_BEACON:
                            return true;
                        case IGNORE:
                            return false;
                        case SUM:
                            builder2.value += _beacon.value;
                            return false;
                        default:
                            break;
                    }
                }

                action.metrics.put(_beacon.metricName, _beacon);
                return false;
            }
            else if (beacon.getBeaconType() == BeaconKind.API_CUSTOM_TIMER)
            {
                if (_options.actionInclusion == ActionInclusion.SEND_DIRECT_BEACON)
                {
                    return true;
                }

                CustomTimerBeacon _beacon3 = (CustomTimerBeacon)beacon;
                key = _beacon3.timerName;
                CustomTimerBeacon beacon2 = (CustomTimerBeacon)action.timers.get(key);
                // Same duplicate rules as for metrics, but SUM adds durations: a stored 120 plus a
                // new 80 leaves 200 on the action.
                if (beacon2 != null)
                {
                    Logger2.debug("MPBeaconCollector", "Duplicate Custom Timer \'" + _beacon3.timerName + "\' for this Action:" + _options.duplicateMode);
                    switch(_options.duplicateMode)
                    {
                        case SEND_DIRECT_BEACON:
                            return true;
                        case IGNORE:
                            return false;
                        case SUM:
                            beacon2.duration += _beacon3.duration;
                            return false;
                        default:
                            break;
                    }
                }

                action.timers.put(_beacon3.timerName, _beacon3);
                return false;
            }

            // Any other beacon type is not collected and is sent directly.
            return true;
        }
    }

    /**
     * Walks the listeners while holding the listener set's lock. An exception raised inside the
     * loop is caught and logged for that listener, and iteration continues.
     */
    public final void notifyListeners(Beacon finalBeacon)
    {
        new BeaconDispatchTask(this, finalBeacon);
        synchronized(this.listeners)
        {
            Logger2.debug("MPBeaconCollector", "Beacon has been added, distributing to " + this.listeners.size() + " listener(s)... " + finalBeacon);
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext())
            {
                Object listener = iterator.next();
                android.support.v4.media.e_2.C(listener);

                try
                {
                    throw null;
                }
                catch (Exception e)
                {
                    Logger2.error("MPBeaconCollector", "Beacon listener caused an exception", e);
                }
            }
        }
    }

    /**
     * Reads the active action's settings timeout, or a fresh ActionParams when there is no action
     * or no settings. A null or 0 timeout gives 0, and a long outside int range is truncated by
     * intValue (4294967297 becomes 1). Exceptions are logged and give 0. The result is used
     * directly as the Timer delay in milliseconds.
     */
    public final int getActionTimeout()
    {
        synchronized(instanceLock)
        {
            int timeout = 0;

            try
            {
                ActionParams params = new ActionParams();
                if (this.activeAction != null && this.activeAction.settings != null)
                {
                    params = this.activeAction.settings;
                }

                Long configured = params.timeout;
                Long effective = null;
                if (configured != null && params.timeout != 0L)
                {
                    effective = params.timeout;
                }
                else
                {
                    effective = 0L;
                }

                if (effective != null)
                {
                    timeout = effective.intValue();
                }
            }
            catch (Exception e)
            {
                Logger2.warn("MPBeaconCollector", "An error occurred when getting action timeout.", e);
            }

            return timeout;
        }
    }

    /**
     * Returns the live map itself, not a snapshot, so callers see later changes.
     */
    public final ConcurrentHashMap getPendingBeacons()
    {
        synchronized(instanceLock)
        {
            return this.pendingBeacons;
        }
    }

    /**
     * Passes the beacon to each registered entry whose appliesTo accepts the beacon's type, in map
     * iteration order; with none registered it does nothing. The inner lock on instanceLock is
     * reentrant, so nesting it does not block.
     */
    public final void applyObfuscators(Beacon _beacon)
    {
        synchronized(instanceLock)
        {
            boolean doObfuscation = false;
            synchronized(instanceLock)
            {
                doObfuscation = this.obfuscators.size() > 0;
            }

            if (doObfuscation)
            {
                Iterator iterator = obfuscators.entrySet().iterator();

                while (iterator.hasNext())
                {
                    Map.Entry obEntry = (Map.Entry)iterator.next();
                    BeaconObfuscator ob = (BeaconObfuscator)obEntry.getValue();
                    if (ob.appliesTo(_beacon.getBeaconType()))
                    {
                        Logger2.debug("MPBeaconCollector", "Running beacon obfuscator: MPBeaconObfuscator on beacon: " + _beacon.toString());
                        ob.obfuscate(_beacon);
                    }
                }
                return;
            }
        }
    }

    /**
     * Reapplies the filter mode stored in the active action's configRef to the global
     * BeaconConfig. stopAction calls it before clearing activeAction, because afterwards there is
     * nothing to read. No action, no configRef or any other mode leaves the config unchanged.
     */
    public final void resetNetworkFilters()
    {
        synchronized(instanceLock)
        {
            try
            {
                if (this.activeAction != null && this.activeAction.configRef != null)
                {
                    XhrMode configRef = this.activeAction.configRef;
                    if (configRef == XhrMode.ALL)
                    {
                        BeaconConfig.getInstance().setAllMode();
                    }
                    else if (configRef == XhrMode.MATCH)
                    {
                        BeaconConfig.getInstance().setMatchMode();
                    }
                    else if (configRef == XhrMode.NONE)
                    {
                        BeaconConfig.getInstance().setNoneMode();
                    }
                }
            }
            catch (Exception e)
            {
                Logger2.error("MPBeaconCollector", "An error occurred when restting network filters.", e);
            }

        }
    }

    /**
     * Keeps one live action at a time. An unstopped current action is marked completed and asked
     * to stop without the timeout flag. The new action then pushes the page params' xhrMode into
     * the global config and becomes activeAction. Its timeout is armed only if no beacons are
     * pending; otherwise no timer is started here. Failures are logged and may leave the previous
     * action in place.
     */
    public final void startAction(ActionParams params)
    {
        synchronized(instanceLock)
        {
            try
            {
                if (this.activeAction != null && !this.activeAction.stopped)
                {
                    Logger2.debug("MPBeaconCollector", "startAction while Action still in progress! Ending previous action. " + this.activeAction.toString());
                    this.activeAction.completed = true;
                    this.stopAction(false);
                }

                ActionBeacon action = new ActionBeacon(params);
                ConfigPageParams pageParams = BeaconConfig.getInstance().pageParams;
                if (pageParams != null && pageParams.xhrMode != null)
                {
                    if (pageParams.xhrMode == XhrMode.ALL)
                    {
                        BeaconConfig.getInstance().setAllMode();
                    }
                    else if (pageParams.xhrMode == XhrMode.MATCH)
                    {
                        BeaconConfig.getInstance().setMatchMode();
                    }
                    else if (pageParams.xhrMode == XhrMode.NONE)
                    {
                        BeaconConfig.getInstance().setNoneMode();
                    }
                }

                this.activeAction = action;
                if (this.getPendingBeacons() != null && this.getPendingBeacons().isEmpty())
                {
                    this.restartActionTimeout();
                }

                Logger2.debug("MPBeaconCollector", "Starting new Action:" + action);
            }
            catch (Exception e)
            {
                Logger2.error("MPBeaconCollector", "Failed to start Action Beacon.", e);
            }

        }
    }

    /**
     * Cancels any earlier timer and creates a new Timer, because a cancelled Timer accepts no
     * further tasks. The new Timer runs ActionTimeoutTask once after getActionTimeout
     * milliseconds, so a timeout of 0 fires almost at once. A negative value makes schedule throw,
     * which is logged.
     */
    public final void restartActionTimeout()
    {
        synchronized(instanceLock)
        {
            try
            {
                if (this.activeAction != null)
                {
                    if (this.actionTimer != null)
                    {
                        this.actionTimer.cancel();
                        Logger2.debug("MPBeaconCollector", "Re-starting Action Timeout of: " + String.valueOf(this.getActionTimeout()) + " for action beacon: " + this.activeAction.toString());
                    }
                    else
                    {
                        Logger2.debug("MPBeaconCollector", "Starting Action Timeout of: " + String.valueOf(this.getActionTimeout()) + " for action beacon: " + this.activeAction.toString());
                    }

                    this.actionTimer = new Timer();
                    ActionTimeoutTask actionTimeoutTask = new ActionTimeoutTask(this, null);
                    Timer timer = this.actionTimer;
                    long delay = (long)this.getActionTimeout();
                    timer.schedule(actionTimeoutTask, delay);
                }
            }
            catch (Exception e)
            {
                Logger2.error("MPBeaconCollector", "An exception occured resetting action timeout timer", e);
            }

        }
    }

    /**
     * The finish time is taken before waiting for the lock. In WAIT state the action always
     * finishes, after each pending network request is recorded on it as unfinished. In any other
     * state it finishes only when no beacons are pending; otherwise it logs and stays active.
     * Finishing stops the action with the given flag, schedules it as a beacon, restores the
     * filter mode from configRef and then clears activeAction.
     */
    public final void stopAction(boolean timedOut)
    {
        Date finishDate = new Date();
        synchronized(instanceLock)
        {
            try
            {
                if (this.activeAction != null)
                {
                    Logger2.debug("MPBeaconCollector", "Stop called on active action: " + this.activeAction.toString());
                    boolean waitOnBeacons = this.activeAction.settings.state == ActionState.WAIT;
                    boolean stopAction = true;
                    if (waitOnBeacons)
                    {
                        ConcurrentHashMap pBeacons = this.getPendingBeacons();
                        if (pBeacons != null)
                        {
                            Iterator entries = pBeacons.entrySet().iterator();

                            while (entries.hasNext())
                            {
                                Map.Entry beaconEntry = (Map.Entry)entries.next();
                                Beacon beacon = (Beacon)beaconEntry.getValue();
                                if (beacon.getBeaconType() == BeaconKind.API_NETWORK_REQUEST)
                                {
                                    EventBuilder event = new EventBuilder();
                                    beacon.populate(event);
                                    this.activeAction.addUnfinishedRequest(event);
                                }
                            }
                        }
                    }
                    else if (!this.getPendingBeacons().isEmpty() && !waitOnBeacons)
                    {
                        Logger2.debug("MPBeaconCollector", "StopAction() called for TIMEOUT based action");
                        Logger2.debug("MPBeaconCollector", "There are still: " + String.valueOf(this.getPendingBeacons().size()) + " unfinished beacon! Waiting for them to finish.");
                        stopAction = false;
                    }

                    if (stopAction)
                    {
                        this.activeAction.stop(timedOut, finishDate);
                        this.scheduleBeacon(this.activeAction, null);
                        this.resetNetworkFilters();
                        this.activeAction = null;
                    }
                }
            }
            catch (Exception e)
            {
                Logger2.error("MPBeaconCollector", "An error occured stopping action.", e);
            }

        }
    }
}
