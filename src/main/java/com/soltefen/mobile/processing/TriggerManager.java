/*
 * Owns one event queue per trigger type used by an enabled struggle. These deques are shared with
 * the filters that StruggleDetectorFactory builds. recordEvent appends a snapshot of each event to
 * its trigger's queue. Recording under Activity, Fragment, StartScreenName or Dialog empties the
 * Touch queue, so queued touches do not carry over a screen change.
 */
package com.soltefen.mobile.processing;

import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.Scope2.StruggleType;
import com.soltefen.mobile.event.TriggerTypes.TriggerType;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.processing.AbstractEventFilter.TouchEventSnapshot;
import com.soltefen.mobile.processing.StruggleConfig.StruggleSettings;

import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TriggerManager {

    public static final Logger LOG = LogFactory.getLogger(StruggleProcessor.class);

    /**
     * Keys are added only in the constructor. After that only the deques' contents change, so
     * filters may keep references to them.
     */
    public final Map<TriggerType, Deque<TouchEventSnapshot>> queuesByTrigger = new HashMap<>();
    public static final Map<TriggerType, List<TriggerType>> TRIGGER_GROUPS = buildTriggerGroups();

    public Deque<TouchEventSnapshot> getQueue(TriggerType triggerType) {
        // Returns null when no enabled struggle uses the trigger.
        return queuesByTrigger.containsKey(triggerType) ? queuesByTrigger.get(triggerType) : null;
    }

    public TriggerManager(Map<StruggleType, StruggleSettings> struggle) {
        Map<StruggleType, TriggerType> triggers = StruggleProcessor.defaultTriggerMethods();
        for (StruggleType type : StruggleType.values()) {
            StruggleSettings settings = struggle.get(type);
            // Missing or disabled settings are skipped. Types that share a trigger share one
            // LinkedList.
            if (settings != null && settings.getEnabled()) {
                TriggerType key = triggers.get(type);
                if (key != null) {
                    if (!queuesByTrigger.containsKey(key)) {
                        queuesByTrigger.put(key, new LinkedList<TouchEventSnapshot>());
                    }
                } else {
                    // An enabled type with no default trigger fails construction with a
                    // NullPointerException that names the type.
                    throw new NullPointerException(String.format("No trigger mthod for type %s", type));
                }
            }
        }
    }

    /**
     * Maps each screen-change trigger to the triggers whose queues it resets. All four map to
     * Touch alone.
     */
    public static Map<TriggerType, List<TriggerType>> buildTriggerGroups() {
        Map<TriggerType, List<TriggerType>> group = new HashMap<>();
        group.put(TriggerType.Activity, Collections.singletonList(TriggerType.Touch));
        group.put(TriggerType.Fragment, Collections.singletonList(TriggerType.Touch));
        group.put(TriggerType.StartScreenName, Collections.singletonList(TriggerType.Touch));
        group.put(TriggerType.Dialog, Collections.singletonList(TriggerType.Touch));
        return group;
    }

    /**
     * Adds the event to the queue of the given trigger and clears the queues grouped under that trigger.
     */
    public void recordEvent(EventInfo info, TriggerType def) {
        Deque<TouchEventSnapshot> queue = getQueue(def);

        // The event is stored only when an enabled struggle has a queue for def, but the group
        // reset below runs either way.
        if (queue != null) {
            TouchEventSnapshot snapshot = new TouchEventSnapshot(info);
            queue.add(snapshot);
            LOG.log('d', "event added %s for trigger %s", snapshot, def);
        }
        Collection<TriggerType> groups = TRIGGER_GROUPS.get(def);
        if (groups == null) {
            // nothing to do
            return;
        }
        // Triggers with no queue are skipped, so a reset for Touch does nothing when no touch
        // struggle is enabled.
        for (TriggerType group : groups) {
            if (getQueue(group) != null) {
                // an activity, fragment, screen or dialog change clears the grouped queues
                getQueue(group).clear();
            }
        }
    }
}
