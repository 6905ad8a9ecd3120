/*
 * Builds the settings for every struggle type from the struggles section of the configuration.
 * Each type starts from the hard-coded values in defaultSettings. When the section holds a
 * subsection under the type's key, each field found there overrides its default separately. The
 * result, one StruggleSettings per type, is read through getSettingsByType.
 */
package com.soltefen.mobile.processing;

import com.soltefen.mobile.config.Configuration2;
import com.soltefen.mobile.event.Scope2;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class StruggleConfig {

    public static final String STRUGGLES_KEY = "struggles";
    public static final String ENABLED_KEY = "enabled";
    public static final String REPEATED_ACTION_KEY = "repeatedActionTrigger";
    public static final String TIMEFRAME_KEY = "triggerTimeframeMs";
    public static final String PERCENT_KEY = "percent";

    public static final int DEFAULT_TIMEFRAME_MS = 3000; //3 seconds
    public static final int DEFAULT_REPEATED_ACTIONS = 3;
    public static final int DEFAULT_PERCENT = 10;

    public static final Logger LOG = LogFactory.getLogger(StruggleProcessor.class);

    public final Map<Scope2.StruggleType, StruggleSettings> settingsByType = new HashMap<>();

    public StruggleConfig(Configuration2 configuration){
        Configuration2 struggles = configuration.getSection(STRUGGLES_KEY);
        int size = struggles.size();
        // An empty section is only logged; every type then keeps its defaults.
        if(size == 0){
            LOG.log('d', "empty struggles configuration");
        }
        Map<Scope2.StruggleType, StruggleSettings> defaultMap = defaultSettings();
        for (Scope2.StruggleType type : Scope2.StruggleType.values()){
            StruggleSettings defaultSettings = defaultMap.get(type);
            // Every StruggleType constant needs an entry in defaultSettings, otherwise
            // construction fails here.
            if(defaultSettings == null){
                throw new NullPointerException(String.format("No default values for struggle type %s", type));
            }
            StruggleSettings settings = defaultSettings;
            if(struggles.containsSection(type.getKey())){
                Configuration2 currentStruggle = struggles.getSection(type.getKey());
                // Fields fall back one at a time. A RAGE_CLICK subsection giving only percent 25
                // yields enabled true, 3 repeated actions, 3000 ms and percent 25.
                boolean enabled = currentStruggle.getOrDefault(ENABLED_KEY, defaultSettings.getEnabled());
                int repeatedActions = currentStruggle.getOrDefault(REPEATED_ACTION_KEY, defaultSettings.getRepeatedActionTrigger());
                int timeFrame = currentStruggle.getOrDefault(TIMEFRAME_KEY, defaultSettings.getTriggerTimeframeMs());
                int percent = currentStruggle.getOrDefault(PERCENT_KEY, defaultSettings.getPercent());

                settings = new StruggleSettings(enabled, repeatedActions, timeFrame, percent);
            }
            LOG.log('d', "adding new struggleType configuration %s = %s", type.name(), settings);
            settingsByType.put(type, settings);
        }
    }

    /**
     * Returns a fresh map on each call. Every type starts enabled with 3 actions in 3000 ms except
     * FORM_VALIDATION_ERROR, which starts disabled. Only RAGE_CLICK gets a nonzero percent, 10.
     */
    public final Map<Scope2.StruggleType, StruggleSettings> defaultSettings(){
        final Map<Scope2.StruggleType, StruggleSettings> defaultMap = new HashMap<>();
        defaultMap.put(Scope2.StruggleType.DEAD_CLICK, new StruggleSettings(true, DEFAULT_REPEATED_ACTIONS, DEFAULT_TIMEFRAME_MS, 0));
        defaultMap.put(Scope2.StruggleType.TOO_MANY_TILTS, new StruggleSettings(true, DEFAULT_REPEATED_ACTIONS, DEFAULT_TIMEFRAME_MS, 0));
        defaultMap.put(Scope2.StruggleType.RAGE_CLICK, new StruggleSettings(true, DEFAULT_REPEATED_ACTIONS, DEFAULT_TIMEFRAME_MS, DEFAULT_PERCENT));
        defaultMap.put(Scope2.StruggleType.ZOOM, new StruggleSettings(true, DEFAULT_REPEATED_ACTIONS, DEFAULT_TIMEFRAME_MS, 0));
        defaultMap.put(Scope2.StruggleType.FORM_VALIDATION_ERROR, new StruggleSettings(false, DEFAULT_REPEATED_ACTIONS, DEFAULT_TIMEFRAME_MS, 0));
        return defaultMap;
    }

    public Map<Scope2.StruggleType, StruggleSettings> getSettingsByType() {
        return settingsByType;
    }

    /**
     * Immutable settings for one struggle type.
     */
    public static final class StruggleSettings {
        public final boolean enabled;
        public final int repeatedActionTrigger;
        public final int triggerTimeframeMs;
        public final int percent;

        public StruggleSettings(boolean enabled, int repeatedActionTrigger, int triggerTimeframeMs, int percent) {
            this.enabled = enabled;
            // Clamped to at least 2: values of 2, 1, 0 or below all become 2, while 5 stays 5. The
            // other fields are stored unchecked.
            this.repeatedActionTrigger = repeatedActionTrigger <= 2 ? 2 : repeatedActionTrigger;
            this.triggerTimeframeMs = triggerTimeframeMs;
            this.percent = percent;
        }

        public int getPercent() {
            return percent;
        }

        public int getRepeatedActionTrigger() {
            return repeatedActionTrigger;
        }

        public int getTriggerTimeframeMs() {
            return triggerTimeframeMs;
        }

        public boolean getEnabled() {
            return enabled;
        }

        @Override
        public String toString() {
            // Formatted with the device's default locale.
            return String.format(Locale.getDefault(), "[enabled : %b; repeatedActionTrigger : %d; triggerTimeframeMs : %d; percent : %d]",
                    enabled, repeatedActionTrigger, triggerTimeframeMs, percent);
        }
    }
}
