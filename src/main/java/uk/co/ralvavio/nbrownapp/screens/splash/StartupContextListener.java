/*
 * Forwards the context-available callback to the startup activity's injectActivity and ignores the
 * context argument; repeated calls are absorbed by that method's injected flag.
 */
package uk.co.ralvavio.nbrownapp.screens.splash;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class StartupContextListener implements OnContextAvailableListener {
    public final Hilt_NbStartupActivity activity;

    public StartupContextListener(Hilt_NbStartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        activity.injectActivity();
    }
}
