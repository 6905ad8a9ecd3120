/*
 * Runs the activity's one-time dependency injection once a context becomes available; the injected
 * flag in injectActivity makes any later callback do nothing.
 */
package uk.co.ralvavio.nbrownapp.screens.base;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class BaseActivityContextListener implements OnContextAvailableListener {
    public final Hilt_BaseActivity activity;

    public BaseActivityContextListener(Hilt_BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        activity.injectActivity();
    }
}
