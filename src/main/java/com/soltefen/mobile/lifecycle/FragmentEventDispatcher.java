/*
 * Fans fragment lifecycle events out to every registered FragmentLifecycleListener in registration
 * order. Each notify method walks a copy of the listener list, so a listener that adds or removes
 * listeners during a callback changes only later dispatches. Each call catches any Throwable from
 * a single listener, logs it and moves on to the next listener.
 */
package com.soltefen.mobile.lifecycle;

import com.soltefen.mobile.event.EventMessage;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class FragmentEventDispatcher {

    public static final Logger LOG = LogFactory.getLogger(FragmentEventDispatcher.class);
    /**
     * Synchronized list. Null listeners are rejected, duplicates are kept and each copy is
     * notified, and removeListener drops one occurrence per call.
     */
    public final Collection<RecordingListeners.FragmentLifecycleListener> listeners;

    public FragmentEventDispatcher() {
        listeners = Collections.synchronizedList(new ArrayList<RecordingListeners.FragmentLifecycleListener>());
    }

    public void addListener(RecordingListeners.FragmentLifecycleListener listener) {
        if (listener == null) {
            return;
        }
        listeners.add(listener);
    }

    public void removeListener(RecordingListeners.FragmentLifecycleListener listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
    }

    public void notifyStarted(String id) {
        // Copying through the ArrayList constructor reads the synchronized list in one locked
        // toArray call, so the loop needs no lock and cannot hit a
        // ConcurrentModificationException.
        for (RecordingListeners.FragmentLifecycleListener listener : new ArrayList<RecordingListeners.FragmentLifecycleListener>(listeners)) {
            try {
                listener.onStarted(id);
            } catch (Throwable t) {
                LOG.log('e', "Exception when notifying listener %s on Fragment: %s started event", t, listener, id);
            }
        }
    }

    public void notifyCreated(String id) {
        for (RecordingListeners.FragmentLifecycleListener listener : new ArrayList<RecordingListeners.FragmentLifecycleListener>(listeners)) {
            try {
                listener.onCreated(id);
            } catch (Throwable t) {
                LOG.log('e', "Exception when notifying listener %s on Fragment: %s created event", t, listener, id);
            }
        }
    }

    /**
     * Passes the identifier to listeners but logs failures with the message's screen name instead.
     */
    public void notifyPaused(String id, EventMessage message) {
        for (RecordingListeners.FragmentLifecycleListener listener : new ArrayList<RecordingListeners.FragmentLifecycleListener>(listeners)) {
            try {
                listener.onPaused(id, message);
            } catch (Throwable t) {
                LOG.log('e', "Exception when notifying listener %s on Fragment: %s paused event", t, listener, message.getScreenName());
            }
        }
    }

    /**
     * Takes no separate identifier; listeners receive the screen name read from the message
     * itself.
     */
    public void notifyResumed(EventMessage eventMessage) {
        for (RecordingListeners.FragmentLifecycleListener listener : new ArrayList<RecordingListeners.FragmentLifecycleListener>(listeners)) {
            try {
                listener.onResumed(eventMessage.getScreenName(), eventMessage);
            } catch (Throwable t) {
                LOG.log('e', "Exception when notifying listener %s on Fragment: %s resumed event", t, listener, eventMessage.getScreenName());
            }
        }
    }

}
