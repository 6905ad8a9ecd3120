/*
 * Builds an event from a name and a parameter map and, on end(), hands it to the EventDispatcher
 * as a Custom event. The payload map carries the parameters, a numeric type and optional extra
 * info. TimedEvent extends this class and reuses send with type 1, while end here always sends
 * type 0.
 */
package com.soltefen.mobile.customevents;

import com.soltefen.mobile.dispatch.EventDispatcher;
import com.soltefen.mobile.dispatch.EventDispatcher.EventType;
import com.soltefen.mobile.dispatch.EventMessage;
import com.soltefen.mobile.event.customs.BaseEvent;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.utils.Inject;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom event that is sent through the {@link EventDispatcher} when ended.
 *
 * @see TimedEvent
 */
public class CustomEvent implements BaseEvent {

    public static final Logger logger = LogFactory.getLogger(CustomEvent.class);
    public final EventDispatcher dispatcher;
    /**
     * Not final and may be null; end still sends in that case, but clear requires a non-null map.
     */
    public  Map<String, Object> parameters;
   public final  String eventName;

    @Inject
    public void clear()
    {
        parameters.clear();
    }

    /**
     * Puts the arguments under the keys parameters, type and extraInfo by reference, so the maps
     * are not copied into the payload.
     */
    public void send(int type, Map<String, Object> parameters, Map<String, Object> extraInfo) {
        final Map<String, Object> payload = new HashMap<>();
        payload.put("parameters", parameters);
        payload.put("type", type);
        payload.put("extraInfo", extraInfo);
        dispatcher.dispatch(EventType.Custom, new EventMessage(eventName, payload));
    }

    public CustomEvent(String eventName, EventDispatcher dispatcher, Map<String,Object> parameters) {
        this.dispatcher = dispatcher;
        this.eventName = eventName;
        this.parameters = parameters;
    }

    public EventDispatcher getDispatcher() {
        return dispatcher;
    }

    public Map<String,Object> getParameters() {
        return parameters;
    }

    @Override
    public boolean end() {
        if (eventName == null) {
            logger.log('e',"NULL was passed as a event name, action aborted");
            return false;
        }
        // A null map is only logged; the event is still sent, with a null parameters entry.
        if (parameters == null) {
            logger.log('e',"NULL was passed as a parameters, parameters will not be sent!");
        }
        send(0, parameters,null);
        return true;
    }

}
