/*
 * Filters custom events. An event is discarded if its tag is on the exclusion list, or if its
 * parameter map holds a value of an unsupported type at any depth. Any other event gets a
 * CustomEvent built from its tag, count and parameters. applyConfig replaces the exclusion list,
 * and isSupportedParam, isSupportedCollection and isSupportedMap call each other to check nested
 * values.
 */
package com.soltefen.mobile.processing;

import com.soltefen.mobile.config.Configurable;
import com.soltefen.mobile.config.Configuration2;
import com.soltefen.mobile.data.CustomEvent;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.TriggerTypes;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CustomEventFilter extends BaseProcessor implements Configurable {

    public static final Logger LOG = LogFactory.getLogger(CustomEventFilter.class);
    /**
     * Empty until applyConfig runs; each call swaps in a new set rather than changing the old one.
     */
    public Collection<String> blacklist = Collections.emptySet();

    @Override
    public Result adapt(EventInfo eventInfo, TriggerTypes.TriggerType aMethod) {
        String eventName = eventInfo.getTag();

        LOG.log('d', "On User Custom event : [name : %s; parameters : %s]", eventName, eventInfo.getExtraData());
        // The exclusion check comes first, so an excluded event is dropped without its parameters
        // being checked.
        if (blacklist.contains(eventName)) {
            LOG.log('w',"Discarding event %s as it is black listed by configuration", eventName);
            return Result.Discard;
        }

        Map<String, Object> parameters = eventInfo.getExtraData();
        // Events with no parameters pass; only a non-null map is checked.
        if (parameters != null)
            if (!isSupportedMap(parameters))
                return Result.Discard;
        eventInfo.setCustomEvent(new CustomEvent(eventInfo.getTag(), eventInfo.getCount(), parameters));
        return Result.Processed;
    }

    @Override
    public void applyConfig(Configuration2 configuration) {

        // Entries without an eventName are skipped, so a list with none leaves the filter empty
        // and allows every tag.
        Collection<Map<String, String>> blacklisted = configuration.getSection("events").getValue("exclude", Collections.<Map<String, String>>emptySet());
        Set<String> ignore = new HashSet<>();
        for (Map<String, String> key : blacklisted) {
            String eventName = key.get("eventName");
            if (eventName != null)
                ignore.add(eventName);
        }
        if (!ignore.isEmpty()) {
            blacklist = ignore;
        } else {
            blacklist = Collections.emptySet();
        }
    }

    /**
     * A null value fails, so a parameter map holding a null entry discards the event. Boxed
     * primitives and String pass, as does any other class in a java. package, such as
     * java.util.Date. Any exception while checking, for instance from reading the package name,
     * ends in the unsupported result.
     */
    public final boolean isSupportedParam(Object value) {
        if (value == null)
            return false;
        else {
            try {
                if (value instanceof Collection) {
                    return isSupportedCollection((Collection) value);
                } else if (value instanceof Map) {
                    return isSupportedMap((Map) value);
                } else if (value instanceof Boolean ||
                        value instanceof Byte ||
                        value instanceof Character ||
                        value instanceof Double ||
                        value instanceof Float ||
                        value instanceof Integer ||
                        value instanceof Long ||
                        value instanceof Short ||
                        value instanceof String ||
                        value.getClass().getPackage().getName().startsWith("java.")) {
                    return true;
                }
            } catch (Exception e) {
                // ignore
            }
        }
        LOG.log('e',"Class %s is a custom unsupported class as event parameters", value.getClass().getSimpleName());
        return false;

    }

    /**
     * An empty collection passes; a single bad element fails it.
     */
    public final boolean isSupportedCollection(Collection value) {
        for (Object v : value)
            if (!isSupportedParam(v))
                return false;
        return true;
    }

    public final boolean isSupportedMap(Map m) {
        for (Object v : m.values()) {
            if (!isSupportedParam(v))
                return false;
        }
        return true;
    }


    @Override
    public Collection<Integer> getRequiredKeys() {
        return Configuration2.REQUIRED_KEYS;
    }
}
