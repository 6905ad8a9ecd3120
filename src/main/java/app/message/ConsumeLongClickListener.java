package app.message;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {

    public ConsumeLongClickListener(MessageWebView webView) {
    }

    // Swallows long clicks so no context menu or selection appears.
    @Override
    public boolean onLongClick(View view) {
        // Returning true marks the long click as handled, so no default handling follows.
        return true;
    }
}
