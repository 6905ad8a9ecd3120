/*
 * Forwards screen created, started and paused events to at most one ScreenEventListener. The
 * listener is held only weakly, so the holder never keeps it alive.
 */
package com.soltefen.mobile.lifecycle;

import java.lang.ref.WeakReference;

public class WeakListenerHolder {
    public WeakReference<RecordingListeners.ScreenEventListener> listenerRef;

    /**
     * A null argument is ignored and keeps the previous listener. Notify calls do nothing once the
     * listener has been collected.
     */
    public void setListener(RecordingListeners.ScreenEventListener listener){
        if(listener != null)
            listenerRef = new WeakReference<>(listener);
    }
    public void notifyCreated(String screenName) {
        if(listenerRef != null && listenerRef.get() != null)
            listenerRef.get().onScreenCreated(screenName);
    }

    public void notifyStarted(String screenName) {
        if(listenerRef != null && listenerRef.get() != null)
            listenerRef.get().onScreenStarted(screenName);

    }

    public void notifyPaused(String screenName) {
        if(listenerRef != null && listenerRef.get() != null)
            listenerRef.get().onScreenPaused(screenName);
    }
}
