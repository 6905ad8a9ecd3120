/*
 * Mutable form of Event, which a Beacon fills through populate before BatchTransport builds the
 * Event from it. The copy constructor loads fields from an existing Event.
 */
package batchupload;

import java.util.ArrayList;

import message.BaseBean;
import message.BaseConfig;

public final class EventBuilder extends BaseConfig {

    public Long timestamp;
    public BeaconType type;
    public String name;
    public String category;
    public ArrayList<String> attributes;
    public ActionData page;
    public Threshold action;
    public IntRange2 network;
    public OptIn optIn;
    public AppDetails app;
    public Integer sequence;
    public ClientDetails client;

    public EventBuilder() {
    }

    /**
     * A null event leaves every field null. attributes is converted back to an ArrayList, while
     * the nested beans are shared with the event.
     */
    public EventBuilder(Event event) {
        super(event);
        if(event != null) {
            this.timestamp = event.timestamp;
            this.type = event.type;
            this.name = event.name;
            this.category = event.category;
            this.attributes = BaseBean.copyToArrayList(event.attributes);
            this.page = event.page;
            this.action = event.action;
            this.network = event.network;
            this.optIn = event.optIn;
            this.app = event.app;
            this.sequence = event.sequence;
            this.client = event.client;
        }

    }
}
