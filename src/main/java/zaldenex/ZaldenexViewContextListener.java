package zaldenex;

import androidx.activity.contextaware.OnContextAvailableListener;

import uk.co.ralvavio.nbrownapp.screens.zaldenex.Hilt_ZaldenexViewActivity;

public final class ZaldenexViewContextListener implements OnContextAvailableListener {
    public final Hilt_ZaldenexViewActivity activity;

    public ZaldenexViewContextListener(Hilt_ZaldenexViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs when the context becomes available. injectActivity ignores every call after the first.
     */
    @Override
    public final void onContextAvailable(android.content.Context context) {
        activity.injectActivity();
    }
}
