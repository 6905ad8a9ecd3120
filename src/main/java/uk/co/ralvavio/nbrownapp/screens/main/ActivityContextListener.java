/*
 * Listener that triggers member injection of a Hilt_MainActivity when its Context becomes
 * available, by calling injectActivity, which injects only on the first call.
 */
package uk.co.ralvavio.nbrownapp.screens.main;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final Hilt_MainActivity activity;

    public ActivityContextListener(Hilt_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        activity.injectActivity();
    }
}
