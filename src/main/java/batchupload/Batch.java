/*
 * Immutable upload payload that BatchTransport builds from an ActionConfig and serializes through
 * the schema registry. It holds app and agent identity, device and locale data, an optional
 * Session and two event lists. The constructor maps each ActionConfig field onto a differently
 * named field, and that mapping is the only link between the two. equals and hashCode cover all
 * fifteen fields in declaration order, with the hash cached in cachedHash.
 */
package batchupload;

import java.util.Collections;
import java.util.List;

import message.BaseBean;

public final class Batch extends BaseBean {

    public final String appId;

    public final String buildId;

    public final String agentVersion;

    public final String deviceId;

    public final String osName;

    public final String osVersion;

    public final String manufacturer;

    public final String model;

    public final String locale;

    public final String countryCode;

    public final Float latitude;

    public final Float longitude;

    public final Session session;

    public final List<Event> events;

    public final List<Event> attachments;

    /**
     * Shared empty, unmodifiable lists from Collections.emptyList.
     */
    public static final List<Event> DEFAULT_EVENTS = Collections.<Event>emptyList();
    public static final List<Event> DEFAULT_ATTACHMENTS = Collections.<Event>emptyList();

    /**
     * The mapping is: name feeds appId, url feeds buildId, pattern feeds agentVersion, type feeds
     * deviceId, method feeds osName, path feeds osVersion, host feeds manufacturer, query feeds
     * model, version feeds locale, filter feeds countryCode, ratio feeds latitude, weight feeds
     * longitude, mode feeds session, items feeds events and extras feeds attachments.
     */
    public Batch(ActionConfig actionConfig) {
        super(actionConfig);
        this.appId = actionConfig.name;
        this.buildId = actionConfig.url;
        this.agentVersion = actionConfig.pattern;
        this.deviceId = actionConfig.type;
        this.osName = actionConfig.method;
        this.osVersion = actionConfig.path;
        this.manufacturer = actionConfig.host;
        this.model = actionConfig.query;
        this.locale = actionConfig.version;
        this.countryCode = actionConfig.filter;
        this.latitude = actionConfig.ratio;
        this.longitude = actionConfig.weight;
        // This is null when BatchTransport found no started session with an ID.
        this.session = actionConfig.mode;
        this.events = copyOf(actionConfig.items);
        // BatchTransport puts one Event per beacon into extras, so the beacons arrive here as
        // attachments.
        this.attachments = copyOf(actionConfig.extras);
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof Batch)) {
            return false;
        } else {
            Batch o = (Batch)object;
            // The first differing field returns false. The two event lists are compared with
            // listEquals and every other field with equal.
            return !equal(this.appId, o.appId)?false:(!equal(this.buildId, o.buildId)?false:(!equal(this.agentVersion, o.agentVersion)?false:(!equal(this.deviceId, o.deviceId)?false:(!equal(this.osName, o.osName)?false:(!equal(this.osVersion, o.osVersion)?false:(!equal(this.manufacturer, o.manufacturer)?false:(!equal(this.model, o.model)?false:(!equal(this.locale, o.locale)?false:(!equal(this.countryCode, o.countryCode)?false:(!equal(this.latitude, o.latitude)?false:(!equal(this.longitude, o.longitude)?false:(!equal(this.session, o.session)?false:(!listEquals(this.events, o.events)?false:listEquals(this.attachments, o.attachments))))))))))))));
        }
    }

    public int hashCode() {
        int result = this.cachedHash;
        if(result == 0) {
            // Multiplier-37 hash: null scalars add 0 and null lists add 1. For example, appId null
            // and buildId null leave result at 0 after two steps.
            result = this.appId != null?this.appId.hashCode():0;
            result = result * 37 + (this.buildId != null?this.buildId.hashCode():0);
            result = result * 37 + (this.agentVersion != null?this.agentVersion.hashCode():0);
            result = result * 37 + (this.deviceId != null?this.deviceId.hashCode():0);
            result = result * 37 + (this.osName != null?this.osName.hashCode():0);
            result = result * 37 + (this.osVersion != null?this.osVersion.hashCode():0);
            result = result * 37 + (this.manufacturer != null?this.manufacturer.hashCode():0);
            result = result * 37 + (this.model != null?this.model.hashCode():0);
            result = result * 37 + (this.locale != null?this.locale.hashCode():0);
            result = result * 37 + (this.countryCode != null?this.countryCode.hashCode():0);
            result = result * 37 + (this.latitude != null?this.latitude.hashCode():0);
            result = result * 37 + (this.longitude != null?this.longitude.hashCode():0);
            result = result * 37 + (this.session != null?this.session.hashCode():0);
            result = result * 37 + (this.events != null?this.events.hashCode():1);
            result = result * 37 + (this.attachments != null?this.attachments.hashCode():1);
            this.cachedHash = result;
        }

        return result;
    }
}
