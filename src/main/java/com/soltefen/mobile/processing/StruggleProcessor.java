/*
 * Feeds events into struggle detection. adapt skips events that already carry a scope and events
 * with a Debug trigger. It records every other event in the TriggerManager, then hands it to the
 * first StruggleAction for that trigger type whose matches accepts it. The tracker and the
 * detector factory are built together from StruggleConfig, first from the global configuration in
 * the constructor and again on each applyConfig, which replaces both.
 */
package com.soltefen.mobile.processing;

import com.soltefen.mobile.config.ConfigProvider;
import com.soltefen.mobile.config.Configurable;
import com.soltefen.mobile.config.Configuration2;
import com.soltefen.mobile.core.ServiceLocator;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.Scope2.StruggleType;
import com.soltefen.mobile.event.TriggerTypes.TriggerType;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class StruggleProcessor extends BaseProcessor implements Configurable {

    public static final Logger LOG = LogFactory.getLogger(StruggleProcessor.class);
    public StruggleDetectorFactory detector;
    public TriggerManager triggerTracker;

    @Override
    public Result adapt(EventInfo aEvent, TriggerType aMethod) {
        // A non-null scope marks an event whose struggle is already set, so it passes through
        // untouched.
        if (aEvent.getScope() != null)
        {
            LOG.log('d',"Struggle already set for eventInfo %s. ignoring", aEvent);
            return Result.Processed;
        }

        LOG.log('d', "triggerMethod %s" , aMethod);
        if (TriggerType.Debug == aMethod) {
            return Result.Processed;
        }
        // Recorded before the actions are consulted, whether or not any action then fires.
        triggerTracker.recordEvent(aEvent, aMethod);
        final Collection<StruggleAction> actions = detector.getHandlers(aMethod);
        if (actions != null && !actions.isEmpty()) {
            // Only the first action whose matches returns true runs; later ones are not tried.
            // Every path returns Processed, so this step never discards an event.
            for (StruggleAction action : actions) {
                if (action.matches(aEvent)) {
                    LOG.log('d', "task accept %s", aMethod);
                    action.perform(aEvent);
                    break;
                }
            }
        }
        return Result.Processed;
    }

    @Override
    public void applyConfig(Configuration2 c) {
        final StruggleConfig struggleConfig = new StruggleConfig(c);
        initDetectors(struggleConfig.getSettingsByType());
    }

    public final void initDetectors(Map<StruggleType, StruggleConfig.StruggleSettings> settingsByType) {
        // The factory is given this same tracker instance, so both are built from the same
        // settings.
        triggerTracker = new TriggerManager(settingsByType);
        detector = new StruggleDetectorFactory(settingsByType, triggerTracker);
    }

    public StruggleProcessor(ServiceLocator serviceLocator) {
        super(serviceLocator);
        final StruggleConfig struggleConfig = new StruggleConfig(ConfigProvider.getConfiguration());
        initDetectors(struggleConfig.getSettingsByType());
    }

    /**
     * FORM_VALIDATION_ERROR has no entry, so a lookup for it returns null.
     */
    public static Map<StruggleType, TriggerType> defaultTriggerMethods() {
        final Map<StruggleType, TriggerType> result = new HashMap<>();

        result.put(StruggleType.RAGE_CLICK, TriggerType.Touch);
        result.put(StruggleType.DEAD_CLICK, TriggerType.Touch);
        result.put(StruggleType.ZOOM, TriggerType.Touch);
        result.put(StruggleType.TOO_MANY_TILTS, TriggerType.Tilt);

        return result;
    }

    public TriggerManager getTriggerTracker() {
        return triggerTracker;
    }

    @Override
    public Collection<Integer> getRequiredKeys() {
        return Configuration2.REQUIRED_KEYS;
    }

    /**
     * adapt calls perform only after matches returns true, and on at most one action per event.
     */
    public interface  StruggleAction
    {
        boolean matches(EventInfo aEvent);
        void perform(EventInfo aEvent);
        TriggerType getTriggerMethod();
    }
}
