/*
 * Tracks the device orientation from configuration changes and tells registered
 * ItemChangeListeners only when the orientation actually changes. Each listener receives this
 * monitor and the new Configuration orientation value. It also watches trim-memory levels and
 * moves the shared AgentConfig into background mode on the first qualifying level. Both callbacks
 * catch exceptions from listeners or from the config and log them instead of letting them
 * propagate.
 */
package com.soltefen.mobile.lifecycle;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.soltefen.mobile.core.AgentConfig;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OrientationMonitor extends LoggingComponent {

    public static final Logger LOG = LogFactory.getLogger(OrientationMonitor.class);
    public final AgentConfig config;
    public final List<RecordingListeners.ItemChangeListener> listeners;
    /**
     * Starts as ORIENTATION_UNDEFINED, and updateOrientation only replaces it with a defined
     * value, so the first real orientation counts as a change.
     */
    public int orientation;

    public OrientationMonitor(AgentConfig config) {
        this.listeners = new CopyOnWriteArrayList<>();
        this.config = config;
        orientation = Configuration.ORIENTATION_UNDEFINED;
    }

    @Override
    public Logger getLogger() {
        return LOG;
    }

    public void addOrientationListener(RecordingListeners.ItemChangeListener listener) {
        if (listener != null) {
            LOG.log('i', "New Orientation changed listener %s added", listener);
            listeners.add(listener);
        }
    }

    /**
     * Example: with 1 (portrait) stored, a new 2 gives true and stores 2. A repeated 2 or a new 0
     * (undefined) gives false and keeps the stored value.
     */
    public final boolean updateOrientation(int newOrientation) {
        int previousOrientation = orientation;
        if ((newOrientation != previousOrientation) && (newOrientation != Configuration.ORIENTATION_UNDEFINED)) {
            LOG.log('d', "Orientation changed from %d to %d", previousOrientation, newOrientation);
            orientation = newOrientation;
            return true;
        }
        return false;
    }

    public final void notifyListeners() {
        // Iterates a snapshot of the copy-on-write list; a failing listener is logged and the rest
        // still run.
        for (RecordingListeners.ItemChangeListener listener:listeners) {
            try {
                listener.onItemChanged(this, orientation);
            } catch (Exception e) {
                LOG.log('e', "Exception when calling OrientationChangedListener %s", e, listener);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            if (updateOrientation(newConfig.orientation)) {
                notifyListeners();
            }
        } catch (Exception e) {
            LOG.log('e', "Exception when processing onConfigurationChanged event", e);
        }

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // When we are in background
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN ||
                level == ComponentCallbacks2.TRIM_MEMORY_BACKGROUND ||
                level == ComponentCallbacks2.TRIM_MEMORY_MODERATE ||
                level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
            try {
                LOG.log('i', "Application enter background");
                // The check means repeated trim callbacks while already in the background call
                // enterBackground only once. Levels outside the four above, such as the
                // TRIM_MEMORY_RUNNING ones, are ignored.
                if (!config.isInBackground()) {
                    config.enterBackground();
                }
            } catch (Exception e) {
                LOG.log('e', "Exception when processing onTrimMemory event", e);
            }
        }
    }
}
