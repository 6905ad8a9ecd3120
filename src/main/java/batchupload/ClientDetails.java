/*
 * Immutable bean of device traits, built from an ActionParamsBuilder and held by an Event in its
 * client field. It holds an SDK level, a root flag, a model name and lists of CPUs, memory
 * figures, sensors and locales. equals and hashCode cover all seven fields, with the hash cached
 * in cachedHash.
 */
package batchupload;

import java.util.Collections;
import java.util.List;

import message.BaseBean;

public final class ClientDetails extends BaseBean {

    public final Integer sdkLevel;

    public final Boolean rooted;

    public final String model;

    public final List<String> cpus;

    public final List<Integer> memories;

    public final List<String> sensors;

    public final List<String> locales;

    /**
     * Shared empty, unmodifiable lists from Collections.emptyList.
     */
    public static final List<String> DEFAULT_CPUS = Collections.<String>emptyList();
    public static final List<Integer> DEFAULT_MEMORIES = Collections.<Integer>emptyList();
    public static final List<String> DEFAULT_SENSORS = Collections.<String>emptyList();
    public static final List<String> DEFAULT_LOCALES = Collections.<String>emptyList();

    /**
     * The mapping is: timeout feeds sdkLevel, enabled feeds rooted, label feeds model, includes
     * feeds cpus, excludes feeds memories, matches feeds sensors and blocks feeds locales. The
     * four lists pass through copyOf.
     */
    public ClientDetails(ActionParamsBuilder actionParamsBuilder) {
        super(actionParamsBuilder);
        this.sdkLevel = actionParamsBuilder.timeout;
        this.rooted = actionParamsBuilder.enabled;
        this.model = actionParamsBuilder.label;
        this.cpus = copyOf(actionParamsBuilder.includes);
        this.memories = copyOf(actionParamsBuilder.excludes);
        this.sensors = copyOf(actionParamsBuilder.matches);
        this.locales = copyOf(actionParamsBuilder.blocks);
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof ClientDetails)) {
            return false;
        } else {
            ClientDetails o = (ClientDetails)object;
            // The first mismatch returns false. The four lists are compared with listEquals.
            return !equal(this.sdkLevel, o.sdkLevel)?false:(!equal(this.rooted, o.rooted)?false:(!equal(this.model, o.model)?false:(!listEquals(this.cpus, o.cpus)?false:(!listEquals(this.memories, o.memories)?false:(!listEquals(this.sensors, o.sensors)?false:listEquals(this.locales, o.locales))))));
        }
    }

    public int hashCode() {
        int result = this.cachedHash;
        if(result == 0) {
            // Multiplier-37 hash where a null scalar adds 0 and a null list adds 1. A 0 result is
            // recomputed each call.
            result = this.sdkLevel != null?this.sdkLevel.hashCode():0;
            result = result * 37 + (this.rooted != null?this.rooted.hashCode():0);
            result = result * 37 + (this.model != null?this.model.hashCode():0);
            result = result * 37 + (this.cpus != null?this.cpus.hashCode():1);
            result = result * 37 + (this.memories != null?this.memories.hashCode():1);
            result = result * 37 + (this.sensors != null?this.sensors.hashCode():1);
            result = result * 37 + (this.locales != null?this.locales.hashCode():1);
            this.cachedHash = result;
        }
        return result;
    }

}
