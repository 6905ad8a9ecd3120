package com.soltefen.mobile.lifecycle;

import android.app.Activity;
import android.view.View;

import com.soltefen.mobile.core.ServiceLocator;
import com.soltefen.mobile.event.EventMessage;
import com.soltefen.mobile.exceptions.GlassboxRecordingException;

/**
 * Groups the callback interfaces used by the lifecycle and recording components.
 */
public interface RecordingListeners {

    interface ScreenTransitionListener {
        void onScreenCreated(Object target, Activity parent, String aTag);

        void onScreenStarted(Object target, Activity parent, String aTag);

        void onScreenResumed(Object target, Activity parent, String aTag);
    }

    interface AttachListener {
        void onAttached(Object target);

        void onDetached(Object target);
    }

    interface CreateDestroyListener {
        void onCreated(Object target);

        void onDestroyed(Object target);
    }


    interface NamedListener {
        void onNamed(String name);
    }

    interface ItemChangeListener {
        void onItemChanged(Object target, int value);
    }

    interface CollectionChangeListener {
        void onAdded(Object target);

        void onRemoved(Object target);

        void onChanged(Object target);
    }

    interface ScreenRenderListener {

        /**
         * Key name and default value for the screen render delay; DELAY_MS is in milliseconds, so
         * the default is 700 ms.
         */
        String DELAY_KEY = "screenRenderTimeDelayMs";
        long DELAY_MS = 700;

        void onScreenInit(Object activity, Activity parent, String tag);

        void onScreenStart(Object activity, Activity parent, String tag);

        void onScreenPause(Object activity, Activity parent, String tag);

        void onScreenStop(Object activity, Activity parent, String tag);
    }

    interface ActivityLifecycleListener {
        void onEvent(ServiceLocator agent);

        void onForeground();
        
        void onBackground();
    }

    interface ScreenEventListener {
        void onScreenStarted(String screenName);

        void onScreenCreated(String screenName);

        void onScreenPaused(String screenName);
    }
    
    /**
     * Implemented by consumers of FragmentEventDispatcher. Screen names passed in come from
     * ElementIdentifier.identify or from EventMessage.getScreenName.
     */
    interface FragmentLifecycleListener {
        /**
         * Called when a fragment is created.
         * @param screenName identifier of the fragment
         */
        void onCreated(String screenName);

        /**
         * Called when a fragment is resumed.
         *
         * @param screenName identifier of the fragment
         * @param message description of the fragment and its views
         */
        void onResumed(String screenName, EventMessage message);

        /**
         * Called when a fragment is started.
         * @param screenName identifier of the fragment
         */

        void onStarted(String screenName);

        /**
         * Called when a fragment is paused.
         * @param screenName identifier of the fragment
         *
         * @param message description of the fragment and its views
         */
        void onPaused(String screenName, EventMessage message);

        /**
         * Called when a fragment is detached.
         */
        void onDetached(String screenName, EventMessage message);
    }

    /**
     * Decides which views are accepted. Implementations may throw GlassboxRecordingException
     * instead of returning a result.
     */
    interface ViewFilter {

        /**
         * Determines whether the view is accepted.
         *
         * @return true if the view is accepted
         */
        boolean accepts(View view) throws GlassboxRecordingException;
    }
}
