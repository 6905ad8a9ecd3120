/*
 * Records its creation time, collects measurements and dimensions into a concurrent parameter map,
 * and on end() sends them once as a type 1 custom event with start, end and elapsed milliseconds
 * added. Every mutator first rejects the call if the event has ended or has a null name, then
 * checks its arguments and logs each rejection. After a successful end the event is marked ended
 * and cleared, so later calls return false.
 */
package com.soltefen.mobile.customevents;

import com.soltefen.mobile.Glassbox;
import com.soltefen.mobile.dispatch.EventDispatcher;
import com.soltefen.mobile.event.customs.TimeEvent;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.utils.Inject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Custom event that measures the time between its creation and {@link #end()}.
 *
 * @see CustomEvent
 * @see TimeEvent
 * @see NoOpTimeEvent
 */
public class TimedEvent extends CustomEvent implements TimeEvent {

    public static final Logger timedLogger = LogFactory.getLogger(TimedEvent.class);
    /**
     * Read from the wall clock when the instance is built; field initializers run after the super
     * constructor and before the constructor body.
     */
    public final long startTime = currentTime();
    public final String name;
    /**
     * Set only by a successful end; once true, every mutator and end itself return false.
     */
    public boolean ended = false;
    public Map<String,Object> extraInfo ;


    public static TimeEvent create(String customEventName,
                            EventDispatcher dispatcher, Map<String, Object> extraInfo) {
        return new TimedEvent(customEventName, dispatcher, extraInfo);
    }

    @Override
    public boolean setMeasurement(String paramName) {
        return setMeasurement(paramName, 1L);
    }

    @Inject
    @Override
    public void clear()
    {
        super.clear();
        this.extraInfo = null;
    }

    @Override
    public boolean setMeasurement(String paramName, double value) {
        return putMeasurement(paramName,value);
    }

    public final void warnIfExists(String paramName) {
        if (getParameters().containsKey(paramName)){
            timedLogger.log('e', "paramName: %s already exists and will be override", paramName);
        }
    }

    @Override
    public boolean setMeasurement(String paramName, long value) {
        return putMeasurement(paramName,value);
    }

    /**
     * Checks run in this order: ended, name, key, value. The null checks matter because the map is
     * a ConcurrentHashMap, which rejects null keys and values with NullPointerException. An
     * existing key is logged and then overwritten.
     */
    public final boolean putMeasurement(String paramName, Object value) {
        if(ended){
            warnEnded();
            return false;
        }
        if (hasNullName()) {

            warnNullName();
            return false;
        }
        if (paramName == null) {
            timedLogger.log('e',"Error, provided key is NULL, action aborted");
            return false;
        }
        if (value == null) {
            timedLogger.log('e',"Error, provided value is NULL, action aborted");
            return false;
        }
        warnIfExists(paramName);
        getParameters().put(paramName, value);
        return true;
    }

    @Inject
    public TimedEvent(String eventName, EventDispatcher dispatcher, Map<String, Object> extraInfo) {
        super(eventName, dispatcher,  new ConcurrentHashMap<String, Object>());
        this.name = eventName;
        this.extraInfo = extraInfo;
    }

    public final long currentTime() {
        return System.currentTimeMillis();
    }


    public final boolean hasNullName() {
        return (name == null);
    }

    @Override
    public boolean end() {
        if (ended) {
            warnEnded();
            return false;
        }
        // When the SDK is not recording, nothing is sent and ended stays false, so end can be
        // called again later.
        if (isStarted()) {
            if (hasNullName()) {

                warnNullName();
                return false;
            }
            final long endTime = currentTime();
            final long elapsedTime = endTime - startTime;

            // The default keys go in first and the user parameters are copied over them, so a
            // measurement named gb_elapsedTime would replace the computed value. Example: start
            // 1000, end 1250 gives an elapsed time of 250.
            final Map<String, Object> defaultParams = new HashMap<>();
            defaultParams.put("gb_startTime", startTime);
            defaultParams.put("gb_endTime", endTime);
            defaultParams.put("gb_elapsedTime", elapsedTime);
            defaultParams.putAll(getParameters());
            send(1, defaultParams,extraInfo);
            // ended is set and state is cleared only after send has received the copied parameters
            // and extraInfo.
            ended = true;
            clear();
            return true;
        } else {

            timedLogger.log('e', "Error, event not ended. SDK is NOT recording");
            return false;

        }
    }

    @Inject
    public boolean isStarted() {
        return Glassbox.isStarted();
    }

    public final void warnEnded() {
        timedLogger.log('e', "Error this event has ended! action is aborted");
    }

    public final void warnNullName() {
        timedLogger.log('e', "NULL was passed as a event name, action aborted");
    }


    @Override
    public boolean increaseCounter(String measurementName) {
        if(ended){
            warnEnded();
            return false;
        }
        if(hasNullName()) {
            warnNullName();
            return false;
        }
        if(measurementName == null) {
            timedLogger.log('e',"Error, provided measurementName is NULL, action aborted");
            return false;
        }
        // A missing key returns false without logging, so a counter must first be created through
        // setMeasurement.
        if (!getParameters().containsKey(measurementName)) {
            return false;
        }
        final Object value = getParameters().get(measurementName);
        // Only Long and Double values are incremented, and each keeps its type: 5L becomes 6L and
        // 2.5 becomes 3.5. String values stored by setDimension fall through to the error branch.
        if(value instanceof Long) {
            long longValue = (long) value;
            getParameters().put(measurementName,longValue + 1);
            return true;
        } else if (value instanceof Double) {
            double doubleValue = (double) value;
            getParameters().put(measurementName,doubleValue + 1);
            return true;
        } else {
            timedLogger.log('e',"Error, no valid measurement for key %s", measurementName);
            return false;
        }
    }

    @Override
    public boolean setDimension(String key, String value) {
        return putMeasurement(key,value);
    }
}
