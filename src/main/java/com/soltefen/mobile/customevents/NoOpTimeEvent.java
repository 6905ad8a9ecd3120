/*
 * A TimeEvent that does nothing: every method returns false, so callers see each operation as
 * rejected. getInstance creates one shared instance on its first call and returns that same
 * instance afterwards.
 */
package com.soltefen.mobile.customevents;

import com.soltefen.mobile.event.customs.TimeEvent;

public class NoOpTimeEvent implements TimeEvent {


    /**
     * Null until getInstance first runs.
     */
    public static NoOpTimeEvent instance;

    @Override
    public boolean end() {
        return false;
    }

    @Override
    public boolean setMeasurement(String measurementName) {
        return false;
    }

    @Override
    public boolean setMeasurement(String measurementName, double value) {
        return false;
    }

    @Override
    public boolean setMeasurement(String measurementName, long value) {
        return false;
    }

    @Override
    public boolean increaseCounter(String measurementName) {
        return false;
    }

    @Override
    public boolean setDimension(String key, String value) {
        return false;
    }

    public static NoOpTimeEvent getInstance() {
        if (instance == null) {
            instance = new NoOpTimeEvent();
        }
        return instance;
    }
}
