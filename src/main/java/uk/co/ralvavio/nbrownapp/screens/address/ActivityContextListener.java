/*
 * Forwards the context-available callback to the activity's injectActivity, so injection runs once
 * a context exists. The context argument itself is ignored.
 */
package uk.co.ralvavio.nbrownapp.screens.address;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final Hilt_AddressActivity activity;

    public ActivityContextListener(Hilt_AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        this.activity.injectActivity();
    }
}
