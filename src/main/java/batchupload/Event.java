/*
 * Immutable record of one beacon as carried in a Batch. It holds a timestamp, BeaconType, name,
 * category, attribute list and nested parts: page, action, network, opt-in, app details, a
 * sequence number and client details. BatchTransport makes one per beacon by letting the beacon
 * populate an EventBuilder and passing that builder here. equals covers all twelve fields in
 * order, and hashCode caches its value in cachedHash.
 */
package batchupload;

import java.util.Collections;
import java.util.List;

import message.BaseBean;

public final class Event extends BaseBean {
    public final Long timestamp;

    public final BeaconType type;

    public final String name;

    public final String category;

    public final List<String> attributes;

    public final ActionData page;

    public final Threshold action;

    public final IntRange2 network;

    public final OptIn optIn;

    public final AppDetails app;

    public final Integer sequence;

    public final ClientDetails client;

    /**
     * PAGE_VIEW is the default type.
     */
    public static final BeaconType DEFAULT_BEACONTYPE = BeaconType.PAGE_VIEW;
    public static final List<String> DEFAULT_ATTRIBUTES = Collections.<String>emptyList();


    /**
     * Only attributes goes through copyOf. The nested beans are stored by reference.
     */
    public Event(EventBuilder eventBuilder) {
        super(eventBuilder);
        this.timestamp = eventBuilder.timestamp;
        this.type = eventBuilder.type;
        this.name = eventBuilder.name;
        this.category = eventBuilder.category;
        this.attributes = copyOf(eventBuilder.attributes);
        this.page = eventBuilder.page;
        this.action = eventBuilder.action;
        this.network = eventBuilder.network;
        this.optIn = eventBuilder.optIn;
        this.app = eventBuilder.app;
        this.sequence = eventBuilder.sequence;
        this.client = eventBuilder.client;
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof Event)) {
            return false;
        } else {
            Event o = (Event)object;
            // The first differing field returns false. attributes is compared with listEquals.
            return !equal(this.timestamp, o.timestamp)?false:(!equal(this.type, o.type)?false:(!equal(this.name, o.name)?false:(!equal(this.category, o.category)?false:(!listEquals(this.attributes, o.attributes)?false:(!equal(this.page, o.page)?false:(!equal(this.action, o.action)?false:(!equal(this.network, o.network)?false:(!equal(this.optIn, o.optIn)?false:(!equal(this.app, o.app)?false:(!equal(this.sequence, o.sequence)?false:equal(this.client, o.client)))))))))));
        }
    }

    public int hashCode() {
        int result = this.cachedHash;
        if(result == 0) {
            // Multiplier-37 hash: null scalars add 0 and a null attributes list adds 1.
            result = this.timestamp != null?this.timestamp.hashCode():0;
            result = result * 37 + (this.type != null?this.type.hashCode():0);
            result = result * 37 + (this.name != null?this.name.hashCode():0);
            result = result * 37 + (this.category != null?this.category.hashCode():0);
            result = result * 37 + (this.attributes != null?this.attributes.hashCode():1);
            result = result * 37 + (this.page != null?this.page.hashCode():0);
            result = result * 37 + (this.action != null?this.action.hashCode():0);
            result = result * 37 + (this.network != null?this.network.hashCode():0);
            result = result * 37 + (this.optIn != null?this.optIn.hashCode():0);
            // 37 * 37: an always-null slot sits between optIn and app
            result = result * 1369 + (this.app != null?this.app.hashCode():0);
            result = result * 37 + (this.sequence != null?this.sequence.hashCode():0);
            result = result * 37 + (this.client != null?this.client.hashCode():0);
            this.cachedHash = result;
        }

        return result;
    }
}
