/*
 * Relays the context-available callback to the URL web view activity's injectActivity. The context
 * is not used, and that method's flag makes repeat calls harmless.
 */
package uk.co.ralvavio.nbrownapp.screens.urlwebview;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class UrlWebViewContextListener implements OnContextAvailableListener {
    public final Hilt_UrlWebViewActivity activity;

    public UrlWebViewContextListener(Hilt_UrlWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        activity.injectActivity();
    }
}
